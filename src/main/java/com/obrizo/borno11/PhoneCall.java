/*
 * Runs a toy phone keypad: each digit key stops any sound, plays its clip, bounces the key and
 * appends the matching Bengali digit to phoneNo, which is mirrored into the text field. The dial
 * key starts ringing in mediaPlayer and enables the sound button, which then mutes or resumes
 * ringing using the position kept in length. Digit clips and ringing use separate players, and
 * stopPlaying releases both. Both exit paths stop sound, open Kheli and finish, showing the
 * interstitial only if it loads afterwards.
 */
package com.obrizo.borno11;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrizo.borno.R;
import com.obrizo.borno11.Toolz.PrimaryTools;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PhoneCall extends AppCompatActivity {

    EditText editText;
    String phoneNo;
    ImageView number1,number2,number3,number4,number5,number6,number7,number8,number9,number0;
    /**
     * Player for the latest digit clip, released and set to null by stopPlaying.
     */
    MediaPlayer phoneplayer;
    LinearLayout firstRow;
    String deviceId;
    ImageView numberdial,reloadImage,image,back_button,soundBtn;

    /**
     * Clips for keys 1 to 9 then 0, so digit d uses index d-1 and key 0 uses index 9.
     */
    int idclips[]={R.raw.lt_1,R.raw.lt_2,R.raw.lt_3,R.raw.lt_4,R.raw.lt_5,R.raw.lt_6,R.raw.lt_7,R.raw.lt_8,R.raw.lt_9,R.raw.lt_0};
    /**
     * Ringing player; non-null from dial until muted or stopped, and the sound button reads this
     * to choose between muting and resuming.
     */
    MediaPlayer mediaPlayer;
    private InterstitialAd mInterstitialAd;
    PrimaryTools tools;
    /**
     * Ringing position in milliseconds saved on mute and used to resume; stays 0 until the first
     * mute.
     */
    private int length=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_call);
        tools=new PrimaryTools();
        tools.hideNav(this);
        mInterstitialAd = createNewIntAd();
        loadIntAd();
        editText = findViewById(R.id.edtPhoneNumber);

        number1=findViewById(R.id.num1);
        number2=findViewById(R.id.num2);
        number3=findViewById(R.id.num3);
        number4=findViewById(R.id.num4);
        number5=findViewById(R.id.num5);
        number6=findViewById(R.id.num6);
        number7=findViewById(R.id.num7);
        number8=findViewById(R.id.num8);
        number9=findViewById(R.id.num9);
        number0=findViewById(R.id.num0);
        numberdial=findViewById(R.id.numdial);

        reloadImage=findViewById(R.id.reload);
        back_button=findViewById(R.id.back_btn);
        soundBtn=findViewById(R.id.sound);
        // Disabled until the dial key enables it, since before any ringing there is nothing to
        // mute.
        soundBtn.setEnabled(false);

        soundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-null means ringing is audible: pause, keep the position, release the player,
                // show the mute icon.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    length = mediaPlayer.getCurrentPosition();
                    mediaPlayer.release();
                    soundBtn.setImageResource(R.drawable.mute);
                    mediaPlayer = null;

                } else {
                    // Null means muted or stopped: build a new ringing player, seek to the saved
                    // position and start it, so ringing resumes instead of restarting.
                    soundBtn.setEnabled(true);
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.phone_ringing);
                    mediaPlayer.seekTo(length);
                    mediaPlayer.start();
                    soundBtn.setImageResource(R.drawable.sound);
                }
            }
        });

           // Reset: silences both players and empties phoneNo and the field, so the next digit
           // starts a fresh number.
           reloadImage.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   stopPlaying();
                   phoneNo = "";
                   editText.setText("");
               }
           });


        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps in a listener that shows the interstitial only when onAdLoaded fires after
                // this point.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAd.show();
                    }
                });
                stopPlaying();
                Intent i=new Intent(PhoneCall.this,Kheli.class);
                startActivity(i);
                finish();
            }
        });


        // Seeds phoneNo from the field so later appends never start from null; concatenating onto
        // a null String would give text such as "null১".
        phoneNo=editText.getText().toString();

    }
    private void loadIntAd() {
        // Builds a request that marks deviceId as a test device and starts loading into
        // mInterstitialAd, so it must run after createNewIntAd has assigned that field.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        mInterstitialAd.loadAd(adRequest);
    }


    private InterstitialAd createNewIntAd() {
        // These callbacks do nothing; both exit paths later replace this listener with one that
        // shows the ad on load.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }
        });
        return interstitialAd;
    }



    @Override
    public void onBackPressed() {

        // Runs the default back handling first, then also stops sound and opens Kheli with no
        // transition animation before finishing.
        super.onBackPressed();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        stopPlaying();
        startActivity(new Intent(PhoneCall.this, Kheli.class));
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Dispatches on the clicked view's id; any other id falls through the switch with no effect.
     */
    public void OnClickPhone(View view){
        // Any exception inside is caught and ignored, for example when MediaPlayer.create returns
        // null and start() throws, so a failed press keeps the steps that already ran, such as
        // stopPlaying.
        try{
        switch (view.getId()) {
            case R.id.num0: {
               // Stopping first keeps one sound at a time; key 0 takes index 9 because idclips
               // lists 0 last.
               stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[9]);
                phoneplayer.start();
                animate(number0);
                phoneNo = phoneNo + '০';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num1: {
                stopPlaying();
                // Key 1 maps to idclips[0]; keys 2 to 9 below use the same d-1 offset and differ
                // only in view, clip and digit.
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[0]);
                phoneplayer.start();
                animate(number1);
                phoneNo = phoneNo + '১';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num2: {
                stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[1]);
                phoneplayer.start();
                animate(number2);
                phoneNo = phoneNo + '২';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num3: {
                stopPlaying();
                phoneplayer= MediaPlayer.create(getApplicationContext(), idclips[2]);
                phoneplayer.start();
                animate(number3);
                phoneNo = phoneNo + '৩';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num4: {
                stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[3]);
                phoneplayer.start();
                animate(number4);
                phoneNo = phoneNo + '৪';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num5: {
                stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[4]);
                phoneplayer.start();
                animate(number5);
                phoneNo = phoneNo + '৫';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num6: {
                stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[5]);
                phoneplayer.start();
                animate(number6);
                phoneNo = phoneNo + '৬';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num7: {
                stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[6]);
                phoneplayer.start();
                animate(number7);
                phoneNo = phoneNo + '৭';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num8: {
                stopPlaying();
                phoneplayer= MediaPlayer.create(getApplicationContext(), idclips[7]);
                phoneplayer.start();
                animate(number8);
                phoneNo = phoneNo + '৮';
                editText.setText(phoneNo);
                break;
            }
            case R.id.num9: {
                stopPlaying();
                phoneplayer = MediaPlayer.create(getApplicationContext(), idclips[8]);
                phoneplayer.start();
                animate(number9);
                phoneNo = phoneNo + '৯';
                editText.setText(phoneNo);
                break;
            }
            case R.id.numdial: {
                // Replaces any ringing with a fresh player started at position 0, not at length;
                // phoneNo is only redisplayed, not changed.
                soundBtn.setEnabled(true);
                stopPlaying();
                animate(numberdial);
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.phone_ringing);
                mediaPlayer.start();
                soundBtn.setImageResource(R.drawable.sound);
                editText.setText(phoneNo);
                break;
            }
        }
        }catch (Exception e){
        }
       }
    /**
     * Stops, releases and nulls whichever players exist, so a released player is never reused; the
     * mute icon changes only when a ringing player was present.
     */
    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            soundBtn.setImageResource(R.drawable.mute);
        }
        if (phoneplayer != null) {
            phoneplayer.stop();
            phoneplayer.release();
            phoneplayer = null;
        }
    }


    public void animate(ImageView grid) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button_bounce);
        // With amplitude 0.2 the swing shrinks to e^-5, about 0.0067, by input 1, and frequency 42
        // gives about 42/(2π) ≈ 6.7 cosine cycles over the animation.
        MyBounce interpolator = new MyBounce(0.2, 42);
        bounce.setInterpolator(interpolator);
        grid.startAnimation(bounce);
    }

}
