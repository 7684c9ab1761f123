/*
 * Drives the Home screen under Robolectric and checks what it shows and starts: its tiles, looping
 * background video, music toggle, exit dialog and double back-press, letters popup, and the
 * screens opened by the info and locker buttons. Each test relies on ScreenTest's setup, which
 * resets Temp.status and Temp.suni_status and registers every raw clip as 1000 ms long. Sound
 * checks compare data sources built by clip(). A screen change is followed with next(), which
 * builds the activity named by the last started intent.
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.Temp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Extends ScreenTest so the Robolectric runner and its per-test setup apply to every test here.
 */
public class HomeTest extends ScreenTest {

    @Test
    public void startShowsTilesButtonsAndLoopingVideo() {
        Home home = launch();
        // All nine tiles and buttons must be shown once setup has run, not just present in the
        // layout.
        for (int id : new int[]{R.id.bornomla, R.id.songkha, R.id.likhi, R.id.kheli, R.id.suni,
                R.id.sound, R.id.info, R.id.getLocker, R.id.exit}) {
            assertTrue(home.findViewById(id).isShown());
        }
        VideoView video = home.findViewById(R.id.mVideoView);
        // The video URI holds a literal numeric resource id, so the next assertion checks that
        // this id still names a raw resource in the current build.
        assertEquals("android.resource://com.obrizo.borno/2131492880", shadowOf(video).getVideoURIString());
        assertEquals("raw", home.getResources().getResourceTypeName(2131492880));
        // Hands a fresh player to the prepared listener Home registered and expects the listener
        // to turn looping on.
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
    }

    @Test
    public void musicTurnsOnAndOffAndOutlivesPauseAndResume() {
        // Built through a controller rather than launch() so the test can later drive pause and
        // resume.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        View sound = home.findViewById(R.id.sound);
        // Music starts off, because setup leaves Temp.status at 0, so the mute icon shows.
        assertEquals(R.drawable.mute, image(sound));

        // The first tap sets Temp.status to 1, plays home_sound and swaps the icon to sound.
        sound.performClick();
        assertEquals(1, Temp.status);
        assertPlaying(home.mediaPlayer, R.raw.home_sound);
        assertEquals(R.drawable.sound, image(sound));

        // A pause and resume must leave the music playing and the icon unchanged.
        controller.pause().resume();
        assertPlaying(home.mediaPlayer, R.raw.home_sound);
        assertEquals(R.drawable.sound, image(sound));

        // Keeps the current player, because the second tap is expected to release it, leaving it
        // in the END state.
        MediaPlayer player = home.mediaPlayer;
        sound.performClick();
        assertEquals(0, Temp.status);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.mute, image(sound));

        controller.pause().resume();
        // After resume, Home's own status field must read 0 and the icon must stay mute, so the
        // music does not come back.
        assertEquals(0, home.status);
        assertEquals(R.drawable.mute, image(sound));
    }

    @Test
    public void exitAsksFirstAndBackExitsOnlyWhenPressedTwice() {
        Home home = launch();
        home.findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("আপনি কি বের হতে চান ?", shadowOf(dialog).getMessage().toString());
        assertEquals("না", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-looper work so the dismissal completes before isShowing is checked.
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.findViewById(R.id.exit).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("হ্যা", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());

        // Starts a fresh Home, since the previous one is already finishing.
        home = launch();
        // The first press only shows the backpress toast. A press 2000 ms later still does not
        // finish, so it opens a new window. A press 1000 ms after that finishes, which places the
        // exit window between 1000 and 2000 ms of virtual time.
        home.onBackPressed();
        assertEquals(home.getString(R.string.backpress), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        idle(2000);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        idle(1000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void lettersTileOpensPopupWhoseCancelClosesIt() {
        Home home = launch();
        home.findViewById(R.id.bornomla).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.soroborno_pop).isShown());
        assertTrue(popup.findViewById(R.id.banjon_pop).isShown());
        // While the popup is open, the other tiles are disabled and the option player plays
        // konti_chikbe.
        assertFalse(home.findViewById(R.id.songkha).isEnabled());
        assertPlaying(home.OptionmediaPlayer, R.raw.konti_chikbe);

        // Cancel closes the popup and re-enables the tiles. A second tap on the letters tile then
        // returns true, meaning a click listener handled it, and shows a new popup.
        popup.findViewById(R.id.cancel_popup).performClick();
        assertFalse(popup.isShowing());
        assertTrue(home.findViewById(R.id.songkha).isEnabled());
        assertTrue(home.findViewById(R.id.bornomla).performClick());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void infoOpensAboutAndBackReturnsHome() {
        Home home = launch();
        home.findViewById(R.id.info).performClick();
        // The info button starts About and finishes Home.
        About about = next(home, About.class);
        assertTrue(home.isFinishing());
        // About's content view holds a TextView as its first child, showing about_text.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.isShown());
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
        about.onBackPressed();
        // Back from About must start Home again. next() asserts the target component.
        next(about, Home.class);
    }

    @Test
    public void lockerPinsTheAppAndReturnsHome() {
        Home home = launch();
        home.findViewById(R.id.getLocker).performClick();
        // The locker button starts ActivityMain, which puts the task into lock mode and finishes
        // itself while Home stays alive.
        ActivityMain lock = next(home, ActivityMain.class);
        ActivityManager manager = (ActivityManager) lock.getSystemService(Context.ACTIVITY_SERVICE);
        assertNotEquals(ActivityManager.LOCK_TASK_MODE_NONE, manager.getLockTaskModeState());
        assertTrue(lock.isFinishing());
        assertFalse(home.isFinishing());
    }
}
