/*
 * Scrolls two cloud images leftward across the window and wraps each back to the right edge once
 * it passes the window's left side. A Timer ticks every 300 ms on a background thread, and each
 * tick posts changePos to the main thread through a Handler, because views may only be changed
 * there. The timer is cancelled in onDestroy so that ticks stop with the screen.
 */
package com.obrizo.borno11;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrizo.borno.R;

import java.util.Timer;
import java.util.TimerTask;

public class Test extends AppCompatActivity {

    LinearLayout win;


    ImageView cloud_a, cloud_b;

    /**
     * Created while the activity is constructed on the main thread, so the Runnables it receives
     * run on that thread.
     */
    private Handler handler = new Handler();
    private Timer timer = new Timer();

    private boolean action_flag = false;
    private int frameHeight, frameWidth, screenWidth, screenHeight;
    private int cloud_aX,cloud_aY, cloud_bX, cloud_bY;
    private int cloud_a_width;
    private int cloud_b_width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_move);

        win=findViewById(R.id.window);
        Display d= getWindowManager().getDefaultDisplay();
        Point size=new Point();
        d.getSize(size);
        screenWidth=size.x;
        screenHeight=size.y;

        FrameLayout frame=findViewById(R.id.frame);
        frameWidth=frame.getWidth();


        cloud_a = findViewById(R.id.cloud1);
        cloud_b = findViewById(R.id.cloud2);

        // This only places the views; cloud_aX and cloud_bX still start at 0, so the first tick
        // moves them from 0 rather than from -80.
        cloud_a.setX(-80);
        cloud_a.setY(-80);

        cloud_b.setX(-80);
        cloud_b.setY(-80);

        // Schedule task
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                // move the clouds on the UI thread
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        changePos();
                    }
                });

            }
        }, 0, 300); // Run task every 300 ms
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    private void changePos(){

        // cloud_a moves 12 px per tick and cloud_b moves 16 px, so cloud_b crosses faster. For
        // example, if win sits at x 0, cloud_aX goes from 0 to -12 and wraps at once to the window
        // width plus 20.
        cloud_aX-= 12;
        if (cloud_aX < win.getX()) {
            cloud_aX = win.getWidth()+20;
        }
        cloud_a.setX(cloud_aX);

        cloud_bX-=16;
        if (cloud_bX < win.getX()) {
            cloud_bX = win.getWidth()+10;
        }
        cloud_b.setX(cloud_bX);

    }
}
