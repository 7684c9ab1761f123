/*
 * Drives the rhyme screen through the shared test helpers. It opens the screen from the suni
 * button and taps rows by sending down and up events to the list. It then checks the list's size
 * and orientation, which clip the poem player holds, which equalizer and sound button show,
 * pausing and resuming, and the release of a paused player. The last test covers the clouds once
 * the screen is destroyed.
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.obrizo.borno.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ChoraTest extends ScreenTest {

    static Chora open() {
        // Chora.status is static, so it is reset to keep earlier tests from changing how the
        // screen starts.
        Chora.status = false;
        return open(launch(), R.id.suni, 800, Chora.class);
    }

    /** Taps a rhyme's row. */
    static View tap(Chora chora, int position) {
        View row = chora.chora.getLayoutManager().findViewByPosition(position);
        // Aims at the row's centre in the list's coordinates, the space in which the list finds
        // the row under a touch.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(chora.chora, MotionEvent.ACTION_DOWN, x, y);
        touch(chora.chora, MotionEvent.ACTION_UP, x, y);
        return row;
    }

    @Test
    public void rhymesPlayWithTheirRowsEqualizerAndGoHome() {
        Chora chora = open();
        RecyclerView list = chora.chora;
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // Nothing plays yet, so the sound button is hidden.
        assertFalse(chora.soundBtn.isShown());

        View row = tap(chora, 1);
        assertPlaying(chora.poemPlayer, R.raw.kokhon_kokhon_dak_pari);
        assertTrue(row.findViewById(R.id.equalizer).isShown());
        assertTrue(chora.soundBtn.isShown());

        View other = tap(chora, 0);
        assertPlaying(chora.poemPlayer, R.raw.ayay);
        assertTrue(other.findViewById(R.id.equalizer).isShown());
        // Only the tapped row's equalizer shows; the one on the earlier row is hidden again.
        assertFalse(row.findViewById(R.id.equalizer).isShown());

        chora.findViewById(R.id.go_home).performClick();
        next(chora, Home.class);
        chora.onBackPressed();
        next(chora, Home.class);
    }

    @Test
    public void soundButtonPausesAndResumesAtTheSamePoint() {
        Chora chora = open();
        tap(chora, 1);
        idle(400);
        chora.soundBtn.performClick();
        assertFalse(chora.poemPlayer.isPlaying());
        assertEquals(R.drawable.sound_play, image(chora.soundBtn));
        int paused = chora.poemPlayer.getCurrentPosition();
        // Read after 400 ms of play, so it must be past zero.
        assertTrue(paused > 0);

        idle(3000);
        chora.soundBtn.performClick();
        assertPlaying(chora.poemPlayer, R.raw.kokhon_kokhon_dak_pari);
        // After 3 s paused, resuming continues from the saved position, not from the start.
        assertEquals(paused, chora.poemPlayer.getCurrentPosition());
        assertEquals(R.drawable.sount_pause, image(chora.soundBtn));
    }

    @Test
    public void tappingAnotherRhymeReleasesThePausedOne() {
        Chora chora = open();
        tap(chora, 1);
        MediaPlayer paused = chora.poemPlayer;
        chora.soundBtn.performClick();
        tap(chora, 0);
        // The paused player is released (END state) when another rhyme starts, not left paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertPlaying(chora.poemPlayer, R.raw.ayay);
    }

    @Test
    public void cloudsStopWhenTheScreenCloses() throws Exception {
        ActivityController<Chora> screen = Robolectric.buildActivity(Chora.class).setup();
        screen.destroy();
        assertCloudStandsStill(screen.get().cloud_a);
    }
}
