/*
 * Checks the vowel (Shoroborno), consonant (Banjonborno) and digit (Shonkhamala) screens, reached
 * from Home as a user would reach them: the first two through the letters tile's popup, digits
 * through the songkha tile. Helpers tap a letter and expect its clip to play with an animation.
 * They run the shuni recital by advancing the main looper one CLIP at a time while reading the
 * player's data source. They press the home button and back, expecting Home both times. The
 * expected recital orders are raw-id arrays turned into DataSource lists with clip().
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.Temp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class LettersTest extends ScreenTest {

    /**
     * Vowel clips in recital order. The recital test reads exactly this many clips, 11.
     */
    static final int[] VOWELS = {R.raw.shore_o, R.raw.shore_a, R.raw.roshi, R.raw.drighi, R.raw.u, R.raw.uu,
            R.raw.ri, R.raw.ee, R.raw.oi, R.raw.oo, R.raw.ou};
    /**
     * Digits recite one to nine, then zero last.
     */
    static final int[] DIGITS = {R.raw.lt_1, R.raw.lt_2, R.raw.lt_3, R.raw.lt_4, R.raw.lt_5, R.raw.lt_6,
            R.raw.lt_7, R.raw.lt_8, R.raw.lt_9, R.raw.lt_0};

    /**
     * Opens the letters popup, taps one of its buttons, then waits 800 ms so the screen's delayed
     * start fires. Home must be finishing before the started screen is built and returned.
     */
    static <T extends Activity> T fromPopup(int button, Class<T> screen) {
        Home home = launch();
        home.findViewById(R.id.bornomla).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
        idle(800);
        assertTrue(home.isFinishing());
        return next(home, screen);
    }

    /** Taps a letter: its clip plays and the letter bounces. */
    static void assertTapPlays(Shoroborno screen, int view, int raw) {
        View letter = screen.findViewById(view);
        letter.performClick();
        assertPlaying(screen.mediaPlayer, raw);
        // A non-null animation means the tap started one on the letter view, which is the bounce.
        assertNotNull(letter.getAnimation());
    }

    /** Taps shuni and lets the recital run: returns the clips that played, in order. */
    static List<DataSource> recite(Activity screen, int clips) {
        // The player is fetched again on every pass, because the screen may hold a new MediaPlayer
        // for each clip. Each source is read first, then one CLIP of virtual time lets that clip
        // end so the next can start. For 11 vowels, that is 11 reads over 11000 ms.
        List<DataSource> played = new ArrayList<>();
        screen.findViewById(R.id.shuniId).performClick();
        for (int i = 0; i < clips; i++) {
            // Banjonborno is accepted by assertTapPlays as a Shoroborno, so it takes the first
            // branch. Any other activity type is cast to Shonkhamala.
            ShadowMediaPlayer player = shadowOf(screen instanceof Shoroborno
                    ? ((Shoroborno) screen).mediaPlayer : ((Shonkhamala) screen).mediaPlayer);
            played.add(player.getDataSource());
            idle(CLIP);
        }
        return played;
    }

    static List<DataSource> list(int[] raws) {
        List<DataSource> list = new ArrayList<>();
        for (int raw : raws) {
            list.add(clip(raw));
        }
        return list;
    }

    static void assertGoesHome(Activity screen, int homeButton) {
        // next() takes the queued intents in order. The first check covers the home button's
        // intent, the second covers the back press's.
        screen.findViewById(homeButton).performClick();
        next(screen, Home.class);
        screen.onBackPressed();
        next(screen, Home.class);
    }

    @Test
    public void vowelsPlayReciteAndGoHome() {
        Shoroborno vowels = fromPopup(R.id.soroborno_pop, Shoroborno.class);
        assertTapPlays(vowels, R.id.aa, R.raw.shore_a);
        // The banner is the AdView class from the ad library on the classpath.
        assertTrue(vowels.findViewById(R.id.banner_AdView) instanceof AdView);
        assertEquals(list(VOWELS), recite(vowels, VOWELS.length));
        assertGoesHome(vowels, R.id.home_btn);
    }

    @Test
    public void consonantsPlayReciteAndGoHome() {
        Banjonborno consonants = fromPopup(R.id.banjon_pop, Banjonborno.class);
        assertTapPlays(consonants, R.id.ka, R.raw.ka);
        assertTapPlays(consonants, R.id.candrabindu, R.raw.candrabindu);
        // The ja view must be fully on screen: its visible rectangle matches its own width and
        // height, so no edge is clipped.
        View lastColumn = consonants.findViewById(R.id.ja);
        Rect shown = new Rect();
        assertTrue(lastColumn.getGlobalVisibleRect(shown));
        assertEquals(lastColumn.getWidth(), shown.width());
        assertEquals(lastColumn.getHeight(), shown.height());
        // Comparing the played clips with list(idclips) also pins idclips to exactly 39 entries:
        // ka first, candrabindu at index 38.
        List<DataSource> played = recite(consonants, 39);
        assertEquals(list(consonants.idclips), played);
        assertEquals(clip(R.raw.ka), played.get(0));
        assertEquals(clip(R.raw.candrabindu), played.get(38));
        assertGoesHome(consonants, R.id.home_btn);
    }

    @Test
    public void numbersPlayReciteOneToNineThenZeroAndGoHome() {
        Home home = launch();
        // Digits open straight from the songkha tile after the same 800 ms delay.
        Shonkhamala numbers = open(home, R.id.songkha, 800, Shonkhamala.class);
        // A single tap plays its clip before any recital is started.
        numbers.findViewById(R.id.num0).performClick();
        assertPlaying(numbers.mediaPlayer, R.raw.lt_0);
        assertEquals(list(DIGITS), recite(numbers, DIGITS.length));
        assertGoesHome(numbers, R.id.home_btn);
    }

    @Test
    public void recitalEndsIdleAndSecondTapStopsIt() {
        Shoroborno vowels = fromPopup(R.id.soroborno_pop, Shoroborno.class);
        recite(vowels, VOWELS.length);
        // After a full recital the player field is null, suni_status is back to 0 and the icon
        // returns to shuni.
        assertNull(vowels.mediaPlayer);
        assertEquals(0, Temp.suni_status);
        assertEquals(R.drawable.shuni, image(vowels.shuni));

        // Restarting shows shuni_recite. After one CLIP the second vowel, shore_a, is playing.
        vowels.shuni.performClick();
        assertEquals(R.drawable.shuni_recite, image(vowels.shuni));
        idle(CLIP);
        assertPlaying(vowels.mediaPlayer, R.raw.shore_a);
        // A second tap releases that player (END) and restores the icon. Five more CLIPs leave
        // shore_a as the source, so no further clip started.
        vowels.shuni.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(vowels.mediaPlayer).getState());
        assertEquals(R.drawable.shuni, image(vowels.shuni));
        idle(5 * CLIP);
        assertEquals(clip(R.raw.shore_a), shadowOf(vowels.mediaPlayer).getDataSource());
    }

    @Test
    public void recitalReleasesTheTappedLettersPlayer() {
        Shoroborno vowels = fromPopup(R.id.soroborno_pop, Shoroborno.class);
        // A tapped letter's player must be released when the recital starts from the first vowel,
        // shore_o.
        vowels.findViewById(R.id.aa).performClick();
        MediaPlayer tapped = vowels.mediaPlayer;
        vowels.shuni.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tapped).getState());
        assertPlaying(vowels.mediaPlayer, R.raw.shore_o);
    }

    @Test
    public void tappingALetterEndsTheRecital() {
        Home home = launch();
        Shonkhamala numbers = open(home, R.id.songkha, 800, Shonkhamala.class);
        numbers.shuni.performClick();
        // Tapping num5 mid-recital resets suni_status to 0. Three CLIPs later the source is still
        // lt_5, so the recital did not resume.
        numbers.findViewById(R.id.num5).performClick();
        assertEquals(0, Temp.suni_status);
        idle(3 * CLIP);
        assertEquals(clip(R.raw.lt_5), shadowOf(numbers.mediaPlayer).getDataSource());
    }
}
