/*
 * Shows a horizontal, scrollable list of rhyme pictures and plays the recorded rhyme that matches
 * the tapped picture, while two cloud images drift across the screen. A tap in the list goes
 * through startPoem, which keeps a single MediaPlayer in poemPlayer and the shared static status
 * flag. The sound button then pauses and resumes that same player using the position saved in
 * length, and toggleEqualizer keeps the tapped row's bars in step with status. A Timer fires every
 * 300 ms and hands each tick to the main thread through handler, where changePos moves the clouds.
 * Full-screen immersive mode is reapplied on resume, on pause and on every focus change.
 */
package com.obrizo.borno11;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrizo.borno.R;
import com.obrizo.borno11.Adapter.ChoraRecyclerAdapter;
import com.obrizo.borno11.Adapter.RecyclerTouchListener;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Chora extends AppCompatActivity {

    RecyclerView chora;
    ChoraRecyclerAdapter adapter;
    ArrayList<Integer> choraItems;
    /**
     * Index of the last tapped row; it selects the audio from poems, so choraItems and poems must
     * keep the same order.
     */
    int positionList ;
    ImageView kid , granee , cloud_a , cloud_b;
    LinearLayout win;

    /**
     * The Timer runs its tasks on a background thread, so each tick is posted through this
     * handler, created on the main thread, before any view is moved.
     */
    private Handler handler = new Handler();
    private Timer timer = new Timer();
    private int screenHeight;
    private int screenWidth;
    private int cloud_aY;
    private int cloud_bY;
    private boolean action_flag = false;
    private int cloud_aX = 20;
    private int cloud_bX;

    ArrayList<Integer> poems;
    /**
     * Static, so its value is shared by every instance and outlives this activity; true means the
     * current poem is playing, and both startPoem and the sound button branch on it.
     */
    public static Boolean status = false;
    public ImageView soundBtn;
    private EqualizerView equalizer;
    /**
     * Playback position in milliseconds, saved when the sound button pauses, passed to seekTo on
     * resume and reset to 0 when a poem finishes.
     */
    private int length = 0;
    private int lengthtabla = 0;
    int resid;
    Parcelable recyclerViewState;
    private int frameWidth;
    private int frameHeight;
    MediaPlayer temp;
    MediaPlayer poemPlayer , tablaplayer;
    ImageView home ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chora);
        home = findViewById(R.id.go_home);
        chora = findViewById(R.id.chora_recycle);
        cloud_a = findViewById(R.id.cloudA);
        cloud_b = findViewById(R.id.cloudB);
        soundBtn = findViewById(R.id.sound);
        soundBtn.setVisibility(View.INVISIBLE);
        kid = findViewById(R.id.kids);
        kid.setImageResource(R.drawable.anim_kid);
        AnimationDrawable kidRunning = (AnimationDrawable) kid.getDrawable();
        kidRunning.start();
        granee = findViewById(R.id.dadi);
        granee.setImageResource(R.drawable.anim_granee);
        AnimationDrawable graneeWalk = (AnimationDrawable) granee.getDrawable();
        graneeWalk.start();
        win = findViewById(R.id.tran);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideNav();

        //Screen Measurement
        Display screen = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        screen.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Runs changePos at once and then every 300 ms until onDestroy cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        changePos();
                    }
                });
            }
        } , 0 , 300);

        //Add iteams to arraylist
        choraItems = new ArrayList<>();
        // Position i here must show the rhyme whose audio is at position i in poems below, since a
        // tap at position i plays poems.get(i).
        choraItems.add(0, R.drawable.chad_mama);
        choraItems.add(1,R.drawable.khokon);
        choraItems.add(2,R.drawable.noton_noton_pairagula);
        choraItems.add(3,R.drawable.oi_dekhajai_talgach);
        choraItems.add(4,R.drawable.amm_pata_jora_jora);
        choraItems.add(5,R.drawable.ai_chelera_ai_meyera);

        poems = new ArrayList<Integer>(); //For Bangla Chora

        poems.add(0,R.raw.ayay);
        poems.add(1,R.raw.kokhon_kokhon_dak_pari);
        poems.add(2,R.raw.noton_noton_pairagulo);
        poems.add(3,R.raw.oi_dekhajai_talgach);
        poems.add(4,R.raw.amm_pata_jora_jora);
        poems.add(5,R.raw.ay_chelera_ay_meyera);

        initRecycler();

        chora.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), chora, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                positionList = position;
                // Stops the bars of the previously tapped row first, so only the row now playing
                // animates.
                if(equalizer != null){
                    equalizer.setVisibility(View.INVISIBLE);
                    equalizer.stopBars();
                }
                equalizer = view.findViewById(R.id.equalizer);
                equalizer.setVisibility(View.VISIBLE);
                equalizer.animateBars(); // Start Animation
                soundBtn.setVisibility(View.VISIBLE);
                soundBtn.setImageResource(R.drawable.sount_pause);
                startPoem(poems.get(positionList));
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        soundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only becomes visible after a tap has gone through startPoem, so
                // poemPlayer exists by the time this runs. Pausing saves the position, for example
                // 12500 ms, and the next press seeks back to 12500 ms before starting.
                if (status) {
                    if (poemPlayer.isPlaying()) {
                        poemPlayer.pause();
                    }
                    length = poemPlayer.getCurrentPosition();
                    soundBtn.setImageResource(R.drawable.sound_play);
                    status = false;
                    Log.e("song_played", "not play");
                   toggleEqualizer();

                } else {
                    poemPlayer.seekTo(length);
                    poemPlayer.start();
                    soundBtn.setImageResource(R.drawable.sount_pause);
                    status = true;
                    Log.e("song_played", "play");
                    toggleEqualizer();
                }
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Chora.this , Home.class));
                // The player is stopped and released here only while it is playing; otherwise
                // onDestroy releases it after finish.
                if(status && poemPlayer!=null && poemPlayer.isPlaying()){
                    poemPlayer.stop();
                    poemPlayer.release();
                }
                finish();

            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // Pauses the poem when the system saves state, as when the activity goes to the
        // background; status and length are left unchanged.
        if (poemPlayer != null) {
            if (poemPlayer.isPlaying())
                poemPlayer.pause();

        }

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Call after status has been flipped: true animates and false stops the bars of the row set by
     * the last tap.
     */
    private void toggleEqualizer() {
        if (status) {
            Log.e("status true", String.valueOf(status));
            equalizer.animateBars();

        } else {
            Log.e("status false", String.valueOf(status));
            equalizer.stopBars();
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Same cleanup as the home button, then opens Home with no transition animation.
        if(status && poemPlayer!=null && poemPlayer.isPlaying()){
            poemPlayer.stop();
            poemPlayer.release();
        }
        startActivity(new Intent(Chora.this, Home.class));
        overridePendingTransition(0, 0);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNav();
    }



    /**
     * Each tick moves cloud A 12 px and cloud B 8 px to the right, so with the 300 ms period A
     * travels about 40 px per second and B about 27. A cloud wraps once its x passes the container
     * width minus 60; with a 1080 px wide container that happens above 1020, and B restarts 10 px
     * left of the container's own x.
     */
    private void changePos() {


        cloud_aX += 12;
        //When the cloud reaches the right edge, wrap it back to the left
        if (cloud_aX > win.getWidth() - 60) {
            cloud_aX = (int) win.getX();

        }
        cloud_a.setX(cloud_aX);

        cloud_bX += 8;
        //When the cloud reaches the right edge, wrap it back to the left
        if (cloud_bX > win.getWidth() - 60) {
            cloud_bX = (int) win.getX() -10 ;
        }
        cloud_b.setX(cloud_bX);
    }


    /**
     * MediaPlayer.create returns an already prepared player, so it is started directly and the
     * listeners are attached afterwards. When a poem is already playing, the else branch clears
     * status and calls this method once more, which then takes the first branch to release the old
     * player and start the new resource.
     */
    public void startPoem(int res) {
        Log.e("res", String.valueOf(res));
        if (!status) {
            if (poemPlayer != null) {
                poemPlayer.release();
            }
            poemPlayer = MediaPlayer.create(this, res);
            poemPlayer.start();
            poemPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    mediaPlayer.start();
                }
            });
            poemPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Resets the saved position and status so the button shows play and a later
                    // press starts from the beginning.
                    equalizer.stopBars();
                    length = 0;
                    status = false;
                    soundBtn.setImageResource(R.drawable.sound_play);
                    if (poemPlayer != null && poemPlayer.isPlaying()) {
                        poemPlayer.release();
                    }

                }
            });
            status = true;
        } else {
            // The second tap replaces the current poem. The old player is stopped and released
            // here while it is still playing, else by the first branch.
            if (poemPlayer != null && poemPlayer.isPlaying()) {
                poemPlayer.stop();
                poemPlayer.release();
            }
            status = false;
            startPoem(res);
        }

    }

    private void initRecycler() {

        // Lays the rows out left to right in one scrolling line, not reversed.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(Chora.this,LinearLayoutManager.HORIZONTAL,false);
        chora.setLayoutManager(horizontalLayoutManager);
        chora.addItemDecoration(new EqualSpacingItemDecoration(20,0));
        adapter = new ChoraRecyclerAdapter(this,choraItems);
        chora.setAdapter(adapter);
    }

    public void hideNav() {
        // Hides the status and navigation bars and lays content out behind them; the sticky
        // immersive flag lets a swipe show the bars briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideNav();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further posts to changePos once the views are gone, and
        // releasing the player frees its media resources.
        timer.cancel();
        if (poemPlayer != null) {
            poemPlayer.release();
        }
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both branches reapply the same flags, so immersive mode is restored whether focus is
        // gained or lost.
        if (hasFocus ) {
            hideNav();
        }else if(!hasFocus){
            hideNav();
        }

    }
}
