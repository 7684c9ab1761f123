package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.Temp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs the app as its users do: from the launcher entry, through the screens that each tap starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /** Every sound lasts this long, in ms. */
    static final int CLIP = 1000;

    @Before
    public void setUpSounds() throws Exception {
        for (Field raw : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(clip(raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(CLIP, 0));
        }
        Temp.status = 0;
        Temp.suni_status = 0;
        // As on a device, starting a screen that the manifest doesn't hold fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Every device has its id; the host has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5bd3a7e10f2c4d69");
    }

    static DataSource clip(int raw) {
        return DataSource.toDataSource("android.resource://com.obrizo.borno/" + raw);
    }

    static Home launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        assertEquals(Home.class.getName(), name);
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    /** Opens the screen that from started last, as the system does, and checks which it is. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps view and opens the screen that the tap starts, after the screen's delay. */
    static <T extends Activity> T open(Activity from, int view, long delay, Class<T> screen) {
        from.findViewById(view).performClick();
        idle(delay);
        return next(from, screen);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void assertPlaying(MediaPlayer player, int raw) {
        assertEquals(clip(raw), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Checks that a moving cloud's timer ticks no more. */
    static void assertCloudStandsStill(View cloud) throws InterruptedException {
        Thread.sleep(100);
        idle(0);
        float x = cloud.getX();
        Thread.sleep(700);
        idle(0);
        assertEquals(x, cloud.getX(), 0);
    }
}
