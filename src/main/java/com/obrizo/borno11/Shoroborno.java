/*
 * Shows a screen of letter buttons where tapping one plays its sound clip and bounces the button,
 * and the shuni button plays every clip in turn. The arrays ids and idclips are parallel, so index
 * k ties a view to its clip. One shared mediaPlayer field holds the current clip, and it is
 * released before a new one is created, as well as on home, back and pause. The sequence advances
 * through a completion listener that counts clips in mCompleted, while the shared Temp.suni_status
 * flag records whether it is running. Banner and interstitial ads are loaded with a test-device id
 * built from a hash of the device's ANDROID_ID.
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

public class Shoroborno extends AppCompatActivity{
    ImageView home, uButton, oaButton, aButton, aaButton, eButton, eeButton, uuButton,oiButton, oButton,ouButton, chora, shuni, riButton;
    MediaPlayer mediaPlayer;
    int i;
    int j = 0;
    Timer timer;
    MediaPlayer.OnCompletionListener onCompletionListener ;
    /**
     * View ids in display order; entry k must match entry k of idclips, and both arrays must be
     * the same length or the index-based lookups overflow.
     */
    int []ids={R.id.oa,R.id.aa, R.id.e, R.id.ee,R.id.u,R.id.uu,R.id.ri,R.id.a, R.id.oi, R.id.o,R.id.ou};
    /**
     * Sound clip for each view in ids, by index; for example, index 2 pairs R.id.e with
     * R.raw.roshi.
     */
    int []idclips={R.raw.shore_o,R.raw.shore_a,R.raw.roshi,R.raw.drighi,R.raw.u,R.raw.uu,R.raw.ri,R.raw.ee,R.raw.oi,R.raw.oo,R.raw.ou};
    /**
     * The screen's layout, holding every view of ids; Banjonborno sets its own, with ids and
     * idclips.
     */
    int layout = R.layout.activity_shoroborno;
    private AdView mBannerAd;
    private InterstitialAd mInterstitialAd;
    private String deviceId;
    // playAll element
    int count =0;
    List<Integer> intList = null;
    /**
     * Index of the clip the sequence is playing; it is reset to 0 on each start, and once it
     * reaches idclips.length (11) the sequence is over.
     */
    int mCompleted = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the status and navigation bars straight away; onResume and onWindowFocusChanged
        // apply the same flags again so the bars stay hidden after the user returns.
        hideNav();

        home = findViewById(R.id.home_btn);

        mBannerAd = findViewById(R.id.banner_AdView);

        // One slot for each view of ids; each is filled below by the view from ids at the same
        // index.
        final ImageView []img=new ImageView[ids.length];


        chora = findViewById(R.id.choraId);
        // Shown at 20% opacity.
        chora.setAlpha(0.2f);
        shuni = findViewById(R.id.shuniId);

        //playAll element
        intList = new ArrayList<Integer>();

        // The hex digest is uppercased so the id has a single letter case; if MD5 is unavailable,
        // md5 returns an empty string.
        deviceId = md5(Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase();
        Log.e("android_id", deviceId);

        mInterstitialAd = createNewIntAd();

        loadIntAd();
        showBannerAd();


        // Copies the clips into intList in the same order, and playNext walks this list by index.
        for (int idclip : idclips) {
            intList.add(idclip);
        }

        chora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        shuni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A value of 0 means no sequence is running, so a tap starts one; any other value
                // means one is running, so a tap stops it.
                if(Temp.suni_status == 0){
                    Temp.suni_status = 1;
                    shuni.setImageResource(R.drawable.shuni_recite);

                    // Releases any clip still playing so that two players never overlap.
                    if (mediaPlayer != null){
                        mediaPlayer.release();
                    }
                    mCompleted = 0;
                    mediaPlayer = MediaPlayer.create(Shoroborno.this, idclips[mCompleted]);
                    mediaPlayer.start();
                    animate(findViewById(ids[mCompleted]));
                    // The onCompletionListener field is assigned further down in onCreate, but
                    // clicks only arrive after onCreate returns, so it is set by the time this
                    // line runs.
                    mediaPlayer.setOnCompletionListener(onCompletionListener);
                } else {

                    Temp.suni_status = 0;
                    shuni.setImageResource(R.drawable.shuni);
                    if (mediaPlayer != null){
                        mediaPlayer.release();
                    }

                }
            }
        });

        onCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {

                // For example, when the last clip (index 10) ends, mCompleted becomes 11, which
                // equals idclips.length, so the icon and flag are reset and the else branch frees
                // the player.
                mCompleted++;
                if(mCompleted == idclips.length){
                    shuni.setImageResource(R.drawable.shuni);
                    Temp.suni_status = 0;
                }


                if (mCompleted < idclips.length) {
                    try {
                        Log.e("mcomplete", String.valueOf(mCompleted));
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(Shoroborno.this,
                                idclips[mCompleted]);
                        mediaPlayer.start();
                        animate(findViewById(ids[mCompleted]));
                        // The listener re-registers itself on each new player, and this chaining
                        // is what carries the sequence from one clip to the next.
                        mediaPlayer.setOnCompletionListener(this);

                    } catch (Exception e) {


                    }
                } else {
                    mediaPlayer.release();
                    // Nulling the field lets later release checks skip the player that was freed
                    // here.
                    mediaPlayer = null;
                }
            }
        };


        for (i = 0; i < img.length; i++){
            img[i] = findViewById(ids[i]);
            // Each view's tag stores its index as a string, so the shared click handler can find
            // the matching view and clip.
            img[i].setTag(String.valueOf(i));
        }

        for(i = 0; i < img.length; i++){
            img[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A single tap ends any running sequence: the icon and flag are reset, and the
                    // new player gets no completion listener, so nothing further follows.
                    shuni.setImageResource(R.drawable.shuni);
                    Temp.suni_status = 0;
                    String tag = view.getTag().toString();
                    int f = Integer.parseInt(tag);
                    animate(img[f]);

                    if(mediaPlayer != null){
                        mediaPlayer.release();

                    }
                    mediaPlayer = MediaPlayer.create(Shoroborno.this, idclips[f]);
                    mediaPlayer.start();
                }
            });
        }


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null){
                    mediaPlayer.release();
                }
                Temp.suni_status = 0;
                startActivity(new Intent(Shoroborno.this, Home.class));
                finish();
            }
        });
    }


    /**
     * Hashes the string's bytes and returns them as lowercase hex, zero-padding each byte to two
     * digits, so a 16-byte digest gives 32 characters.
     */
    private String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // toHexString drops the leading zero, so a byte such as 0x0A would otherwise give
                // "a" instead of "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private void showBannerAd(){
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();
        // Load the banner ad with the created adRequest
        mBannerAd.loadAd(bannerRequest);
    }

    private InterstitialAd createNewIntAd(){
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.ad_id_interstitial));
        ad.setAdListener(new AdListener(){


            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdLoaded() {

            }


            @Override
            public void onAdClosed() {

            }
        });
        return ad;
    }

    private void showIntAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void loadIntAd(){
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Waits the current clip's duration plus 100 ms, then swaps in the next clip from intList. It
     * calls itself again while intList still has an entry after j, so with 11 clips j steps from 1
     * to 10.
     */
    private void playNext() {
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                mediaPlayer.reset();
                mediaPlayer = MediaPlayer.create(Shoroborno.this, intList.get(++j));
                mediaPlayer.start();

                if (intList.size()>j+1){
                    playNext();
                }
            }
        }, mediaPlayer.getDuration()+ 100);
    }

    private void stopPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
    }

    /**
     * Plays the bounce animation on the given button; both single taps and each step of the
     * sequence use it.
     */
    public void animate(ImageView button) {
        Log.e("is it execute", "is it");
        Animation animBounce = AnimationUtils.loadAnimation(this, R.anim.button_bounce);

        // Use bounce interpolator with amplitude 0.2 and frequency 42
        MyBounce interpolator = new MyBounce(0.2, 42);
        animBounce.setInterpolator(interpolator);

        button.startAnimation(animBounce);

    }

    @Override
    public void onBackPressed() {

        // After returning to the parent behaviour, this releases audio, clears the sequence flag
        // and opens Home with no transition animation.
        super.onBackPressed();
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
        Temp.suni_status = 0;
        startActivity(new Intent(Shoroborno.this, Home.class));
        overridePendingTransition(0, 0);
        finish();


    }

    public void hideNav() {
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNav();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops audio and clears the flag, so the shuni button starts from its
        // idle state on return.
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
        Temp.suni_status = 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus || !hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
