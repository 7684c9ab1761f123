/*
 * Plays the three games reached from the Kheli menu: word match, the phone keypad, and letter
 * match. For word match it checks tiles, answer and vibration; for the phone, dialling, ringing
 * and mute. Letter-match lines are drawn by dragging over its DrawView and judged by reading
 * DrawView's and OkkhorMelao's static fields. Helpers open a game from the menu, read the
 * vibrator's shadow, find a matching tile or picture by tag, and drag between views' centres.
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.DrawView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GamesTest extends ScreenTest {

    /**
     * Opens the menu, then the game from it, and checks that the menu finished as the game opened.
     */
    static <T extends Activity> T play(int game, Class<T> screen) {
        Kheli kheli = open(launch(), R.id.kheli, 800, Kheli.class);
        T opened = open(kheli, game, 0, screen);
        assertTrue(kheli.isFinishing());
        return opened;
    }

    static long vibrated(Context context) {
        // The vibration duration recorded by Robolectric's vibrator shadow; 0 if nothing vibrated.
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    static void assertBackGoesToKheli(Activity game) {
        game.onBackPressed();
        next(game, Kheli.class);
    }

    @Test
    public void gamesMenuOpensEachGameAndBackGoesHome() {
        play(R.id.shobdo_melao, ShobdoMelao.class);
        play(R.id.phone_call, PhoneCall.class);
        // Opened without play() so the menu is still at hand for the Back check.
        Kheli kheli = open(launch(), R.id.kheli, 800, Kheli.class);
        open(kheli, R.id.okkhor_melao, 0, OkkhorMelao.class);
        kheli.onBackPressed();
        next(kheli, Home.class);
    }

    static Set<Object> tags(ImageView... views) {
        Set<Object> tags = new HashSet<>();
        for (ImageView view : views) {
            tags.add(view.getTag());
        }
        return tags;
    }

    /** The tile of this round that matches the word. */
    static ImageView rightTile(ShobdoMelao game) {
        for (ImageView tile : game.rightView) {
            // A tile matches when its tag equals the word's tag.
            if (tile.getTag().equals(game.option.getTag())) {
                return tile;
            }
        }
        throw new AssertionError("no tile matches the word");
    }

    @Test
    public void wordMatchShowsTheAnswerThenANewRound() {
        ShobdoMelao game = play(R.id.shobdo_melao, ShobdoMelao.class);
        for (ImageView tile : game.rightView) {
            // Each tile's tag is the drawable id it shows.
            assertEquals(tile.getTag(), image(tile));
        }
        // A round lays out four different tiles.
        assertEquals(4, tags(game.rightView).size());
        // binarySearch only works if soroborno is in ascending order; it maps the word's tag back
        // to its index in the parallel arrays.
        int letter = Arrays.binarySearch(ShobdoMelao.soroborno, (Integer) game.option.getTag());
        assertEquals(game.soroOptResource[letter], game.option.getText().toString());

        rightTile(game).performClick();
        assertEquals(ShobdoMelao.soroAnsResource[letter], image(game.answ));
        assertEquals(game.soroImgResource[letter], shadowOf(game.img.getBackground()).getCreatedFromResId());
        assertEquals(0, vibrated(game));
        idle(2000);
        // After 2 s the answer is cleared and a new round of four tiles is laid out.
        assertNull(game.answ.getDrawable());
        assertEquals(4, tags(game.rightView).size());

        assertBackGoesToKheli(game);
        // The screen's own Back button does what system Back does.
        game.findViewById(R.id.Back).performClick();
        next(game, Kheli.class);
    }

    @Test
    public void wrongTileVibratesAndSectionsStartANewRound() {
        ShobdoMelao game = play(R.id.shobdo_melao, ShobdoMelao.class);
        for (ImageView tile : game.rightView) {
            if (tile != rightTile(game)) {
                tile.performClick();
                break;
            }
        }
        // A wrong tile vibrates for 500 ms and shows no answer.
        assertEquals(500, vibrated(game));
        assertNull(game.answ.getDrawable());

        for (int section : new int[]{R.id.sor, R.id.ban, R.id.son}) {
            rightTile(game).performClick();
            game.findViewById(section).performClick();
            assertNull(game.answ.getDrawable());
            Object word = game.option.getTag();
            idle(2000);
            // The word read just after the section click is still the word 2 s later, so the right
            // pick's delayed new round does not replace the section's round.
            assertEquals(word, game.option.getTag());
        }
    }

    @Test
    public void phoneDialsRingsMutesAndClears() {
        PhoneCall phone = play(R.id.phone_call, PhoneCall.class);
        // The sound button stays disabled until a number is dialled.
        assertFalse(phone.soundBtn.isEnabled());
        for (int key : new int[]{R.id.num1, R.id.num2, R.id.num0}) {
            phone.findViewById(key).performClick();
        }
        // Digits appear as Bengali numerals and each key plays a clip; after 1, 2, 0 the clip is
        // lt_0.
        assertEquals("১২০", phone.editText.getText().toString());
        assertPlaying(phone.phoneplayer, R.raw.lt_0);

        phone.findViewById(R.id.numdial).performClick();
        assertPlaying(phone.mediaPlayer, R.raw.phone_ringing);
        assertTrue(phone.soundBtn.isEnabled());
        assertEquals(R.drawable.sound, image(phone.soundBtn));
        assertEquals("১২০", phone.editText.getText().toString());

        idle(300);
        MediaPlayer ringing = phone.mediaPlayer;
        int paused = ringing.getCurrentPosition();
        // 300 ms of ringing; the position is kept to compare after mute and unmute.
        assertTrue(paused >= 300);
        phone.soundBtn.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringing).getState());
        // Mute releases the ringing player and clears the field instead of pausing it.
        assertNull(phone.mediaPlayer);
        assertEquals(R.drawable.mute, image(phone.soundBtn));
        idle(2000);
        phone.soundBtn.performClick();
        idle(0);
        assertPlaying(phone.mediaPlayer, R.raw.phone_ringing);
        // Unmute makes a new player that resumes at the saved position.
        assertEquals(paused, phone.mediaPlayer.getCurrentPosition());

        phone.findViewById(R.id.reload).performClick();
        assertEquals("", phone.editText.getText().toString());
        // Reload clears the number and stops the ring.
        assertNull(phone.mediaPlayer);
        phone.findViewById(R.id.num9).performClick();
        assertEquals("৯", phone.editText.getText().toString());

        assertBackGoesToKheli(phone);
        phone.findViewById(R.id.back_btn).performClick();
        next(phone, Kheli.class);
    }

    /** Drags a line over the game from the middle of one view to the middle of another. */
    static void drag(OkkhorMelao game, View from, View to) {
        View lines = game.findViewById(R.id.draw_view);
        // The whole gesture goes to the DrawView, in its own coordinates: down on from, one move
        // to to, up on to.
        touch(lines, MotionEvent.ACTION_DOWN, middle(lines, from)[0], middle(lines, from)[1]);
        touch(lines, MotionEvent.ACTION_MOVE, middle(lines, to)[0], middle(lines, to)[1]);
        touch(lines, MotionEvent.ACTION_UP, middle(lines, to)[0], middle(lines, to)[1]);
    }

    static float[] middle(View lines, View view) {
        int[] origin = new int[2];
        int[] at = new int[2];
        lines.getLocationOnScreen(origin);
        view.getLocationOnScreen(at);
        // Centre of view in lines' coordinates, worked out from the on-screen locations of both
        // views.
        return new float[]{at[0] - origin[0] + view.getWidth() / 2f, at[1] - origin[1] + view.getHeight() / 2f};
    }

    static ImageView pictureOf(ImageView letter) {
        for (ImageView picture : new ImageView[]{OkkhorMelao.right1, OkkhorMelao.right2, OkkhorMelao.right3}) {
            // A letter and its picture share a tag.
            if (picture.getTag().equals(letter.getTag())) {
                return picture;
            }
        }
        throw new AssertionError("no picture for the letter");
    }

    static void assertSounded(int raw) {
        // DrawView.mediaPlayer is static, so this reads the clip DrawView last set.
        assertEquals(clip(raw), shadowOf(DrawView.mediaPlayer).getDataSource());
    }

    /** Matches all three letters; returns the round that the reload button starts 2 s later. */
    static OkkhorMelao solve(OkkhorMelao game) {
        for (ImageView letter : new ImageView[]{OkkhorMelao.left1, OkkhorMelao.left2, OkkhorMelao.left3}) {
            drag(game, letter, pictureOf(letter));
        }
        idle(2000);
        // Reload is clicked 2 s after the third match; the new round's screen is returned.
        return next(game, OkkhorMelao.class);
    }

    @Test
    public void letterMatchKeepsRightLinesAndStartsANewRoundAfterTheThird() {
        // correctCount is static and picks the praise sound, so it is reset to make sabas,
        // chomotkar and khubvalo come in that order.
        OkkhorMelao.correctCount = 0;
        OkkhorMelao game = play(R.id.okkhor_melao, OkkhorMelao.class);
        ImageView[] left = {OkkhorMelao.left1, OkkhorMelao.left2, OkkhorMelao.left3};
        ImageView[] right = {OkkhorMelao.right1, OkkhorMelao.right2, OkkhorMelao.right3};
        for (int k = 0; k < 3; k++) {
            assertEquals(ShobdoMelao.soroborno[(Integer) left[k].getTag()], image(left[k]));
            assertEquals(ShobdoMelao.soroAnsResource[(Integer) right[k].getTag()], image(right[k]));
            // The pictures are the letters shifted by one or two rows, so no picture stands beside
            // its own letter.
            assertNotEquals(left[k].getTag(), right[k].getTag());
        }
        assertEquals(3, tags(left).size());
        // Both sides carry the same three tags.
        assertEquals(tags(left), tags(right));

        drag(game, OkkhorMelao.left2, pictureOf(OkkhorMelao.left2));
        // A right line sets its status to 1, plays the click and does not vibrate.
        assertEquals(1, DrawView.statusForLine2);
        assertSounded(R.raw.btn_click);
        assertEquals(0, vibrated(game));

        game = solve(game);
        assertSounded(R.raw.sabas);
        // The new round's onCreate has reset the line and match state.
        assertEquals(0, DrawView.statusForLine1 + DrawView.statusForLine2 + DrawView.endStatus1 + DrawView.match);
        game = solve(game);
        assertSounded(R.raw.chomotkar);
        solve(game);
        assertSounded(R.raw.khubvalo);

        assertBackGoesToKheli(game);
    }

    @Test
    public void wrongLineVanishesShakesVibratesAndScoldsInTurn() {
        OkkhorMelao game = play(R.id.okkhor_melao, OkkhorMelao.class);
        ImageView letter = OkkhorMelao.left1;
        // Picks right1, or right2 when right1 is the letter's own picture.
        ImageView wrong = OkkhorMelao.right1 == pictureOf(letter) ? OkkhorMelao.right2 : OkkhorMelao.right1;
        // Wrong lines cycle through three scolds and then start over.
        for (int scold : new int[]{R.raw.abarchesta, R.raw.ummhu, R.raw.uff, R.raw.abarchesta}) {
            drag(game, letter, wrong);
            assertSounded(scold);
            assertEquals(0, DrawView.statusForLine1);
        }
        assertEquals(500, vibrated(game));
        // After 15 ms the shake has moved both the letter and the wrong picture.
        idle(15);
        assertNotEquals(0, letter.getTranslationX(), 0);
        assertNotEquals(0, wrong.getTranslationX(), 0);

        drag(game, letter, game.findViewById(R.id.reload));
        // A line that ends on something other than a picture is not kept.
        assertEquals(0, DrawView.statusForLine1);
        drag(game, letter, pictureOf(letter));
        assertEquals(1, DrawView.statusForLine1);
        assertSounded(R.raw.btn_click);
    }
}
