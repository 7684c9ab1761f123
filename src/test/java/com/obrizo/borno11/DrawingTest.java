/*
 * Opens the writing screen, draws a horizontal stroke on the Draw pad and renders the pad to a
 * bitmap. Pixels on the stroke must be painted and pixels off it transparent. Native graphics mode
 * is needed so drawing produces real pixels.
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrizo.borno.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest extends ScreenTest {

    @Test
    public void writingPadShowsTheFingersStrokesOverALetter() {
        // Draw.path is static, so it is cleared first to keep strokes from other tests out of the
        // picture.
        Draw.path.reset();
        Likhi likhi = open(launch(), R.id.likhi, 800, Likhi.class);
        ViewGroup pad = likhi.findViewById(R.id.pad);
        assertTrue(pad.getChildAt(0) instanceof ImageView && pad.getChildAt(0).isShown());
        Draw draw = (Draw) pad.getChildAt(1);
        assertTrue(draw.isShown());

        touch(draw, MotionEvent.ACTION_DOWN, 20, 20);
        touch(draw, MotionEvent.ACTION_MOVE, 200, 20);
        touch(draw, MotionEvent.ACTION_UP, 200, 20);
        Bitmap shown = Bitmap.createBitmap(draw.getWidth(), draw.getHeight(), Bitmap.Config.ARGB_8888);
        draw.draw(new Canvas(shown));
        // (110,20) lies on the stroke from (20,20) to (200,20); (110,120) lies 100 px below it.
        assertNotEquals(Color.TRANSPARENT, shown.getPixel(110, 20));
        assertEquals(Color.TRANSPARENT, shown.getPixel(110, 120));

        likhi.onBackPressed();
        next(likhi, Home.class);
    }
}
