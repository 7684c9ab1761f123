/*
 * Shows ten digit images and plays a spoken clip for each: tapping a digit plays its clip and
 * bounces it, while the shuni button toggles a recital of all ten clips in order. The recital is
 * chained through onCompletionListener, which counts finished clips in mCompleted, starts the next
 * clip and animates its digit until all ten are done. The static Temp.suni_status flag records
 * whether a recital is running; digit taps, home, back and onPause reset it to 0 and release the
 * current player. Banner and interstitial ads are requested with a device id built from the MD5
 * hash of ANDROID_ID.
 */
package com.obrizo.borno11;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.Temp;
import com.obrizo.borno11.Toolz.PrimaryTools;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Shonkhamala extends AppCompatActivity {
    /**
     * idclips and allids are parallel: entry i of each is the clip and the view for the same
     * digit, with zero last in both.
     */
    int[] idclips = {R.raw.lt_1, R.raw.lt_2, R.raw.lt_3, R.raw.lt_4, R.raw.lt_5, R.raw.lt_6, R.raw.lt_7, R.raw.lt_8, R.raw.lt_9, R.raw.lt_0};
    MediaPlayer mediaPlayer;
    int[] allids = {R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9, R.id.num0};
    ImageView home;
    List<Integer> intList = null;
    int j = 0;
    ImageView[] imageViews = new ImageView[10];
    ImageView chora, shuni;
    /**
     * Number of recital clips finished so far, which is also the index of the clip now playing.
     */
    int mCompleted = 0;
    Timer timer;
    MediaPlayer.OnCompletionListener onCompletionListener;

    private AdView mBannerAd;
    private String deviceId;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shonkhamala);

        mBannerAd = findViewById(R.id.banner_AdView);

        // The upper-cased hex MD5 of ANDROID_ID is passed to addTestDevice in both ad requests
        // below.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("android_id", md5(android_id).toUpperCase());
        deviceId = md5(android_id).toUpperCase();

        mInterstitialAd = createNewIntAd();
        loadIntAd();
        showBannerAd();

        intList = new ArrayList<>();
        for (int i : idclips) {
            intList.add(i);
        }

        // Each digit view is tagged with its index as a string, which the tap listener parses back
        // to choose the clip.
        for (int i = 0; i < allids.length; i++) {
            imageViews[i] = findViewById(allids[i]);
            imageViews[i].setTag(String.valueOf(i));
        }

        home = findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer!=null){
                    mediaPlayer.release();
                }
                Temp.suni_status = 0;
                startActivity(new Intent(Shonkhamala.this,Home.class));
                finish();
            }
        });

        chora = findViewById(R.id.choraId);
        chora.setAlpha(0.2f);
        shuni = findViewById(R.id.shuniId);

        chora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Toggle: the first tap starts a recital from clip 0, the next tap stops it by releasing
        // the player, and the icon switches to match.
        shuni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Temp.suni_status == 0) {
                    Temp.suni_status = 1;
                    shuni.setImageResource(R.drawable.shuni_recite);
                    // The player left by a digit tap or an earlier recital is released first.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mCompleted = 0;
                    mediaPlayer = MediaPlayer.create(Shonkhamala.this, idclips[mCompleted]);
                    mediaPlayer.start();
                    animate(findViewById(allids[mCompleted]));
                    // onCompletionListener is read when this click runs, which is after onCreate
                    // has assigned it further down, so it is set by then.
                    mediaPlayer.setOnCompletionListener(onCompletionListener);
                } else {
                    Temp.suni_status = 0;
                    shuni.setImageResource(R.drawable.shuni);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                }
            }
        });

        // Runs when a clip ends. With ten clips, mCompleted reaches 10 after the last one, which
        // resets the icon and flag and releases the player; below 10 the finished player is
        // released and the next clip is created, started and given this same listener so the chain
        // continues. For example, after clip index 3 ends mCompleted becomes 4, so idclips[4]
        // plays while allids[4] bounces.
        onCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mCompleted++;
                if (mCompleted == idclips.length) {
                    shuni.setImageResource(R.drawable.shuni);
                    Temp.suni_status = 0;
                }
                Log.e("mcomplete", String.valueOf(mCompleted));
                if (mCompleted < idclips.length) {
                    try {
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(Shonkhamala.this, idclips[mCompleted]);
                        mediaPlayer.start();
                        animate(findViewById(allids[mCompleted]));
                        mediaPlayer.setOnCompletionListener(this);
                    } catch (Exception e) {

                    }
                } else {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        };

        // A digit tap cancels any recital: the icon and flag are reset, and the current player is
        // released before the tapped digit's clip is created, which also stops the completion
        // chain.
        for (int x = 0; x < imageViews.length; x++) {
            imageViews[x].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    shuni.setImageResource(R.drawable.shuni);
                    Temp.suni_status = 0;
                    int x = Integer.parseInt(view.getTag().toString());
                    animate(imageViews[x]);

                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }

                    mediaPlayer = MediaPlayer.create(Shonkhamala.this, idclips[x]);
                    mediaPlayer.start();
                }
            });
        }

        // Requests full-screen mode so the status bar is hidden while this screen shows.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideNav();

    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lower-case hex digits, giving 32 characters.
     */
    private String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff" rather than
                // "ffffffff"; the loop then pads values below 16, such as 10 to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * Loads the banner with a request that lists this device, by its hashed id, as a test device.
     */
    private void showBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        mBannerAd.loadAd(adRequest);
    }

    /**
     * Builds the interstitial with the unit id from string resources and attaches a listener.
     */
    private InterstitialAd createNewIntAd(){
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

            }
        });

        return interstitialAd;
    }

    private void showIntAd(){
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    /**
     * Starts loading the interstitial; it needs mInterstitialAd set by createNewIntAd first, as
     * onCreate does.
     */
    private void loadIntAd(){
        AdRequest request = new AdRequest.Builder().addTestDevice(deviceId).build();
        mInterstitialAd.loadAd(request);
    }

    private void playNext() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                mediaPlayer.reset();

                mediaPlayer = MediaPlayer.create(Shonkhamala.this, intList.get(++j));
                mediaPlayer.start();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animate(findViewById(allids[j]));
                    }
                });

                if (intList.size() > j + 1)
                    playNext();

            }
        }, mediaPlayer.getDuration() + 100);
    }

    /**
     * The player is released and the flag cleared before Home opens with no transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }

        Temp.suni_status = 0;
        startActivity(new Intent(Shonkhamala.this,Home.class));
        overridePendingTransition(0,0);

        finish();
    }

    /**
     * Bounces the view with the button_bounce animation, using a MyBounce interpolator built from
     * 0.2 and 42.
     */
    public void animate(ImageView img) {
        Animation myAnim = AnimationUtils.loadAnimation(Shonkhamala.this, R.anim.button_bounce);
        MyBounce interpolator = new MyBounce(0.2, 42);
        myAnim.setInterpolator(interpolator);
        img.startAnimation(myAnim);
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
        }
    }

    public void hideNav() {
        new PrimaryTools().hideNav(this);
    }

    /**
     * hideNav runs on both focus gain and loss, and again in onResume.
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

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Resume test", "onResume: hi" );
        hideNav();
    }

    /**
     * Leaving the screen clears the recital flag and releases the player, so no clip keeps playing
     * after it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Temp.suni_status = 0;
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
    }
}
