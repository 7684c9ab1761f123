/*
 * Runs a matching round: four tiles drawn from the eleven entries of soroborno are shown, one of
 * them is chosen as the answer, and its word from soroOptResource is shown in option for the
 * player to match. setUp fills the round and OnClickzz checks a tap by comparing view tags. A
 * correct tap shows the answer images and queues, through myHandler, a reSet and a fresh setUp two
 * seconds later, while a wrong tap only vibrates. The prev, firstPrev and secPrev fields carry the
 * last three picks across setUp calls, so reSet must clear them when a new round should ignore the
 * previous one.
 */
package com.obrizo.borno11;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrizo.borno.R;
import com.obrizo.borno11.Toolz.PrimaryTools;

import java.util.Random;

public class ShobdoMelao extends AppCompatActivity {

    ImageView sorob,banjo,sonk;
    /**
     * The four item arrays share one index: entry i of soroborno, soroImgResource, soroAnsResource
     * and soroOptResource belong to the same item, and setUp reads all four with the same
     * positionArray value.
     */
    static int []soroborno={R.drawable.soro_a, R.drawable.soro_b, R.drawable.soro_c, R.drawable.soro_d, R.drawable.soro_e, R.drawable.soro_f, R.drawable.soro_g, R.drawable.soro_h, R.drawable.soro_i, R.drawable.soro_j, R.drawable.soro_k};
    int[] soroImgResource = {R.drawable.bln_soro_oa,R.drawable.bln_soro_aa,R.drawable.bln_soro_e,R.drawable.bln_soro_ee,
                                  R.drawable.bln_soro_u,R.drawable.bln_soro_uu,R.drawable.bln_soro_ri,R.drawable.bln_soro_a,
                                  R.drawable.bln_soro_oi,R.drawable.bln_soro_o,R.drawable.bln_soro_ou};
    static int[] soroAnsResource = {R.drawable.ans_oa,R.drawable.ans_aa,R.drawable.ans_e,R.drawable.ans_ee,R.drawable.ans_u,
                                  R.drawable.ans_uu,R.drawable.ans_ri,R.drawable.ans_a,R.drawable.ans_oi,R.drawable.ans_o,
                                  R.drawable.ans_ou};
    String [] soroOptResource= {"অজগর","আম","ইলিশ","ঈগল","উট","ঊষা","ঋষি","একতারা","ঐরাবত","ওজন","ঔষধ"};
    /**
     * The last three indices accepted by setUp, newest in prev; they start negative so no value
     * from nextInt can match them before the first pick.
     */
    int prev = -100;
    int firstPrev = -200;
    int secPrev = -300;
    private String sectionStatus = "sor";

    /**
     * rightView holds the four tile views; positionArray keeps the index each tile shows and
     * rightPart its drawable id, both filled slot by slot in setUp.
     */
    ImageView[] rightView;
    PrimaryTools tools;
    int[] positionArray,rightPart;

    ImageView back,answ;
    TextView option;
    String opt;
    int ans;
    int ansImg;

    LinearLayout img;
    private int random,random1,random2;

    private Handler myHandler;
    private Runnable myRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shobdo_melao);
        hideNav();
        sorob = findViewById(R.id.sor);
        banjo = findViewById(R.id.ban);
        sonk = findViewById(R.id.son);

        // Each section button clears the answer images and pick history, then cancels any round
        // queued by a correct tap so it cannot redraw over the new one, then deals a round; all
        // three pass the same arrays.
        sorob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionStatus = "sor";
                reSet();
                if (myHandler!=null){
                    myHandler.removeCallbacks(myRunnable);
                }
                setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);
            }
        });

        banjo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionStatus = "ban";
                reSet();
                if (myHandler!=null){
                    myHandler.removeCallbacks(myRunnable);
                }
                setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);
            }
        });


        sonk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionStatus = "son";
                reSet();
                if (myHandler!=null){
                    myHandler.removeCallbacks(myRunnable);
                }
                setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);
            }
        });



        // These views and arrays must exist before the setUp call below, which writes into
        // rightView, positionArray and option.
        tools = new PrimaryTools();
        rightView = new ImageView[]{findViewById(R.id.up1),findViewById(R.id.up2),findViewById(R.id.down1),findViewById(R.id.down2)};

        positionArray = new int[4];
        rightPart = new int[4];

        back = findViewById(R.id.Back);
        option = findViewById(R.id.opt);
        answ = findViewById(R.id.answer);
        img = findViewById(R.id.image);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShobdoMelao.this,Kheli.class));
                overridePendingTransition(0,0);
                finish();
            }
        });


        // The first round runs without reSet, so the pick history still holds its initial negative
        // values.
        setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);

    }

    /**
     * pos is the highest index drawn: nextInt(pos + 1) yields 0 through pos, so 10 covers all
     * eleven entries. Because each accepted pick is compared with the three accepted before it,
     * the four picks in a round are distinct, and the first also avoids the last three picks of
     * the previous round unless reSet ran.
     */
    public void setUp(int[] soroborno, int[] soroAnsResource, int[] soroimgResource, String[] soroOptResource, int pos){

        // pick four indices, each different from the three picked before it
        for (int i = 0; i<4; i++){
            Log.e("loop test", "setUp: "+" entered");
            final Random rand = new Random();
            random = rand.nextInt((pos - 0) + 1) + 0;
            // For example, with prev=5, firstPrev=2 and secPrev=9, a draw of 2 steps i back and is
            // retried, while a draw of 4 is stored and shifts the history to 4, 5, 2.
            if (random==prev || random==firstPrev || random==secPrev){
                i--;
            }else {
                rightPart[i] = soroborno[random];
                positionArray[i] = random;

                secPrev  = firstPrev;
                firstPrev = prev;
                prev = random;
            }
        }

        // Each tile's tag is its drawable id, the same value later put on option, so a tap can be
        // checked by comparing tags.
        for (int i=0;i<4;i++){
            rightView[i].setImageResource(soroborno[positionArray[i]]);
            rightView[i].setTag(soroborno[positionArray[i]]);
        }


        // random1 in 0..3 chooses which shown tile is the answer; positionArray[random1] then
        // selects the matching answer image, background image and word.
        random1 = new Random().nextInt((3 - 0) + 1) + 0;

        ans = soroAnsResource[positionArray[random1]];
        ansImg = soroimgResource[positionArray[random1]];
        opt = soroOptResource[positionArray[random1]];

        option.setText(opt);
        option.setTag(soroborno[positionArray[random1]]);


    }

    /**
     * Compares tag strings, so the tapped view and option must both carry tags; option gets its
     * tag in setUp.
     */
    public void OnClickzz(View v) {

        Log.e("First check....", "OnClickzz: "+v.getTag() +"...> optino tag "+option.getTag());

        if(v.getTag().toString().equals(option.getTag().toString())) {
            Log.e("Tagzzzz", "OnClickz: "+ v.getTag() + "  --- " + option.getTag() + "");

            img.setBackgroundResource(ansImg);
            answ.setImageResource(ans);
            // The handler and runnable are kept in fields so the section buttons, and a second
            // right tap, can cancel the queued round.
            if (myHandler!=null){
                myHandler.removeCallbacks(myRunnable);
            }
            myHandler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    reSet();
                    // Every branch deals from the same arrays, so sectionStatus does not change
                    // what the next round shows.
                    if (sectionStatus.equals("sor")){
                        setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);
                    }else if (sectionStatus.equals("son")){
                        setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);
                    }else {
                        setUp(soroborno,soroAnsResource,soroImgResource,soroOptResource,10);
                    }
                }
            };
            // After 2000 ms the answer images are cleared and a new round is dealt on the thread
            // that created the Handler.
            myHandler.postDelayed(myRunnable, 2000);

        }else{
            vibration();
        }
    }

    /**
     * Resets the history to negative values that no draw can equal; resource 0 clears the answer
     * image and the layout background.
     */
    public void reSet(){
        prev = -1;
        firstPrev = -2;
        secPrev = -3;
        answ.setImageResource(0);
        img.setBackgroundResource(0);
    }

    public void hideNav() {
        new PrimaryTools().hideNav(this);

    }

    /**
     * Routes the system back key through the back view's listener, so both open Kheli without a
     * transition and finish this screen.
     */
    @Override
    public void onBackPressed() {
        back.performClick();
    }

    /**
     * Vibrates for 500 ms, with VibrationEffect on API 26 and later and the plain duration call
     * below that.
     */
    public void vibration() {
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        }else {
            v.vibrate(500);
        }
    }

    /**
     * hideNav runs whether focus is gained or lost.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            hideNav();
        } else if(!hasFocus) {
            hideNav();
        }
    }
}
