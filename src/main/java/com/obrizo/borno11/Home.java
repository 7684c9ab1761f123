/*
 * The home screen: it loops a background video, can play a home sound, and sends taps on five
 * image tiles to other screens after a short voice prompt and an 800 ms delay. One tile opens a
 * dialog with two further choices instead of leaving directly. Whether the home sound is on is
 * kept twice: the instance field status is written by startSound and stopSound, and the static
 * Temp.status is written by the sound toggle and read in onResume and on dialog dismiss. Three
 * MediaPlayer fields have separate roles; onPause releases two of them and onDestroy the third.
 */
package com.obrizo.borno11;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.Temp;

public class Home extends AppCompatActivity {
    /**
     * cancel, sorobornoPop and banjonPop are first looked up in the activity layout, then
     * reassigned in showPop to the views inside the popup; only those popup copies get click
     * listeners.
     */
    ImageView bornoMala, songkhaMala,esoLikhi,choloKheli,choraSuni, soundBtn, cancel,sorobornoPop,banjonPop,infoBtn,lockerBtn,exitBtn;
    /**
     * OptionmediaPlayer plays the per-tile voice prompts, mediaPlayer the home sound, and mpButton
     * the click sound played only by the bornoMala tile.
     */
    MediaPlayer OptionmediaPlayer, mediaPlayer,mpButton;
    private VideoView mVideoView;
    Temp temp;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;
    private MediaController mediaControls;
    private int position = 0;
    Uri uri;
    /**
     * 1 after startSound and 0 after stopSound; the sound toggle branches on this value, not on
     * Temp.status.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (mediaControls == null) {
            mediaControls = new MediaController(Home.this);
        }

        soundBtn = findViewById(R.id.sound);
        bornoMala = findViewById(R.id.bornomla);
        songkhaMala = findViewById(R.id.songkha);
        esoLikhi = findViewById(R.id.likhi);
        choloKheli = findViewById(R.id.kheli);
        choraSuni = findViewById(R.id.suni);
        cancel = findViewById(R.id.cancel_popup);
        sorobornoPop = findViewById(R.id.soroborno_pop);
        banjonPop = findViewById(R.id.banjon_pop);
        infoBtn = findViewById(R.id.info);
        lockerBtn = findViewById(R.id.getLocker);
        exitBtn = findViewById(R.id.exit);

        // Hides the status bar for this window; hideNav then hides the navigation bar as well.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideNav();

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(Home.this);
                alert.setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage("আপনি কি বের হতে চান ?")
                        .setPositiveButton("হ্যা", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // finishAffinity closes this activity and the ones below it in the
                                // task that share its affinity.
                                finishAffinity();
                                finish();
                            }
                        }).setNegativeButton("না", null).show();
            }
        });
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v){
                Intent intent = new Intent(Home.this,About.class);
                startActivity(intent);
                // Passing 0,0 turns off the transition animation; finish removes Home, so going
                // back from About does not return to this instance.
                overridePendingTransition(0,0);
                finish();
            }
        });

        // Created once and reused on every bornoMala tap through start(); it is released in
        // onDestroy.
        mpButton = MediaPlayer.create(Home.this, R.raw.btn_click);
        lockerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appLockOperation();
            }
        });

        soundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is also written to Temp.status so a later onResume, including one in
                // a new Home instance, restores the same on/off state.
                if (status == 1) {
                    stopSound();
                    Temp.status = 0;
                } else {
                    startSound(R.raw.home_sound);
                    Temp.status = 1;
                }
            }
        });
        bornoMala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(bornoMala);
                // Disabling all tiles stops a second tap from starting another prompt or dialog;
                // for this tile they are enabled again when the popup is dismissed.
                setTilesEnabled(false);
                mpButton.start();
                // stopSound switches the icon to mute, so the next line puts the sound icon back:
                // the home sound is only paused for the prompt, and Temp.status stays 1 so the
                // dialog's dismiss listener restarts it.
                if (status == 1) {
                    stopSound();
                    soundBtn.setImageResource(R.drawable.sound);
                }
                startOptionsSound(R.raw.konti_chikbe);
                showPop();
            }
        });

        songkhaMala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(songkhaMala);
                setTilesEnabled(false);
                if (status == 1) {
                    stopSound();
                    soundBtn.setImageResource(R.drawable.sound);
                }
                startOptionsSound(R.raw.shongkhamala);
                // After 800 ms the tiles are enabled again, Shonkhamala is started without a
                // transition and Home is finished; the three tiles below repeat this pattern with
                // other prompts and targets.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setTilesEnabled(true);
                        startActivity(new Intent(Home.this, Shonkhamala.class));
                        overridePendingTransition(0,0);
                        finish();
                    }
                }, 800);
            }
        });

        esoLikhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(esoLikhi);
                setTilesEnabled(false);
                if (status == 1) {
                    stopSound();
                    soundBtn.setImageResource(R.drawable.sound);
                }
                startOptionsSound(R.raw.cholo_likhi);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setTilesEnabled(true);
                        startActivity(new Intent(Home.this, Likhi.class));
                        overridePendingTransition(0,0);
                        finish();
                    }
                }, 800);
            }
        });

        choraSuni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(choraSuni);
                setTilesEnabled(false);
                if (status == 1) {
                    stopSound();
                    soundBtn.setImageResource(R.drawable.sound);
                }
                startOptionsSound(R.raw.chora_shuni);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setTilesEnabled(true);
                        startActivity(new Intent(Home.this, Chora.class));
                        overridePendingTransition(0,0);
                        finish();
                    }
                }, 800);
            }
        });

        choloKheli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(choloKheli);
                setTilesEnabled(false);
                if (status == 1) {
                    stopSound();
                    soundBtn.setImageResource(R.drawable.sound);
                }
                startOptionsSound(R.raw.cholo_kheli);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setTilesEnabled(true);
                        startActivity(new Intent(Home.this, Kheli.class));
                        overridePendingTransition(0,0);
                        finish();
                    }
                }, 800);
            }
        });
    }

    /**
     * Covers only the five tiles; the sound, info, locker and exit buttons stay usable.
     */
    private void setTilesEnabled(boolean enabled) {
        bornoMala.setEnabled(enabled);
        songkhaMala.setEnabled(enabled);
        esoLikhi.setEnabled(enabled);
        choraSuni.setEnabled(enabled);
        choloKheli.setEnabled(enabled);
    }

    /**
     * Starts ActivityMain without finishing Home.
     */
    public void appLockOperation() {
        Intent accountIntent = new Intent(Home.this, ActivityMain.class);
        accountIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(accountIntent);
    }

    /**
     * Each call releases the last OptionmediaPlayer, then overwrites it.
     */
    public void startOptionsSound(int bgm) {
        stopOptionsSound();
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        OptionmediaPlayer = MediaPlayer.create(Home.this, bgm);
        OptionmediaPlayer.start();
    }

    public void stopOptionsSound() {
        if (OptionmediaPlayer != null) OptionmediaPlayer.release();
    }

    /**
     * Sets the icon and status but not Temp.status; the toggle, onResume and the dismiss listener
     * each decide the stored state themselves.
     */
    public void startSound(int bgm) {
        mediaPlayer = MediaPlayer.create(Home.this, bgm);
        mediaPlayer.start();
        soundBtn.setImageResource(R.drawable.sound);
        status = 1;
    }

    /**
     * Needs mediaPlayer to be non-null: onResume checks it first, and the other callers run only
     * while status is 1, which only startSound sets.
     */
    public void stopSound() {
        mediaPlayer.release();
        soundBtn.setImageResource(R.drawable.mute);
        status = 0;
    }
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first does the default back action; for example,
        // presses at 0 s and 1.5 s leave, while presses at 0 s and 2.5 s only show the toast
        // again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.backpress), Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
    public void animate(ImageView imageView) {
        // The animation is loaded fresh on each call, so several tiles can animate on their own,
        // and the interpolator is set before it starts.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        MyBounce interpolator = new MyBounce(0.2, 42);
        myAnim.setInterpolator(interpolator);
        imageView.startAnimation(myAnim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("temp_status", String.valueOf(Temp.status));
        // onPause released the home sound, so when Temp.status is 1 a new player is created here;
        // otherwise any old player is stopped and the icon and status are forced to the muted
        // state.
        if (Temp.status == 1) {
            startSound(R.raw.home_sound);
        } else {
            if (mediaPlayer != null) {
                stopSound();
            }
            soundBtn.setImageResource(R.drawable.mute);
            status = 0;
        }
        // Builds a URI to the raw video resource from the package name and resource id.
        uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bg_video);
        mVideoView = findViewById(R.id.mVideoView);
        // The view shows this drawable until the 300 ms runnable below makes its background
        // transparent.
        mVideoView.setBackgroundResource(R.drawable.bg_with_button);
        mVideoView.postDelayed(new Runnable() {
            public void run() {
            }
        }, 100);

        mVideoView.postDelayed(new Runnable() {
            public void run() {
                mVideoView.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 300);
        mVideoView.setVideoURI(uri);
        mVideoView.start();
        // Once the video is prepared, looping is turned on, so it plays again from the start when
        // it ends.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    public void showPop() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Home.this);
        View popupView = getLayoutInflater().inflate(R.layout.bornomala_pop_up, null);
        cancel = popupView.findViewById(R.id.cancel_popup);
        sorobornoPop = popupView.findViewById(R.id.soroborno_pop);
        banjonPop = popupView.findViewById(R.id.banjon_pop);
        dialog.setView(popupView);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This 100 by 100 size applies only until the dialog is shown; after show the attributes
        // are replaced by a size taken from the display.
        alertDialog.getWindow().setLayout(100, 100);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation_phone;
        alertDialog.show();
        /* window size and height*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        // Half the screen width and 80 percent of its height; on a 1920 by 1080 display this gives
        // 960 by 864 pixels.
        lp.width = (int) (deviceWidth * 0.5);
        lp.height = (int) (deviceHeight * 0.8);
        alertDialog.getWindow().setAttributes(lp);

        // Runs however the dialog closes (cancel, back, or a tap outside), restarting the home
        // sound that the bornoMala tap paused when Temp.status is 1 and enabling the tiles again.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (Temp.status == 1) {
                    startSound(R.raw.home_sound);
                }
                setTilesEnabled(true);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                setTilesEnabled(true);
            }
        });

        sorobornoPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(sorobornoPop);
                // Both choices are disabled during the 800 ms delay so only one of them can
                // navigate.
                banjonPop.setEnabled(false);
                sorobornoPop.setEnabled(false);
                startOptionsSound(R.raw.soroborno);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        sorobornoPop.setEnabled(true);
                        banjonPop.setEnabled(true);
                        startActivity(new Intent(Home.this, Shoroborno.class));
                        overridePendingTransition(0,0);
                        finish();
                    }
                }, 800);
            }
        });

        // Same sequence as the other choice, with its own prompt and Banjonborno as the target.
        banjonPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animate(banjonPop);
                sorobornoPop.setEnabled(false);
                banjonPop.setEnabled(false);
                startOptionsSound(R.raw.banjonborno);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        banjonPop.setEnabled(true);
                        sorobornoPop.setEnabled(true);
                        startActivity(new Intent(Home.this, Banjonborno.class));
                        overridePendingTransition(0,0);
                        finish();
                    }
                }, 800);
            }
        });
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            startSound(R.raw.home_sound);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Both the home sound and the current prompt are released when the screen leaves the
        // foreground; onResume recreates the home sound when Temp.status is 1.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        stopOptionsSound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mpButton is always set in onCreate, so it is non-null here.
        mpButton.release();
    }

    public void hideNav() {
        // Stable fullscreen layout with hidden status and navigation bars; immersive sticky lets
        // the bars appear only briefly after a swipe and then hide again.
        int GUI_OPTIONS = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(GUI_OPTIONS);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hideNav runs on every focus change, whether focus is gained or lost, so the bars are
        // hidden again after dialogs or other windows.
        if (hasFocus)
            hideNav();
        else if (!hasFocus)
            hideNav();
    }
}
