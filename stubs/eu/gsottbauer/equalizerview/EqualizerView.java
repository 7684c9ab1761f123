/*
 * Stand-in for the equalizer-bars library, which no registry here serves: a few bars that move
 * while animateBars() runs and stand still after stopBars().
 */
package eu.gsottbauer.equalizerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class EqualizerView extends View {

    private final float[] heights = {0.4f, 0.8f, 0.6f};
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < heights.length; i++) {
                heights[i] = 0.2f + 0.8f * random.nextFloat();
            }
            invalidate();
            postDelayed(this, 150);
        }
    };

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xE6, 0x51, 0x00));
    }

    public void animateBars() {
        removeCallbacks(step);
        post(step);
    }

    public void stopBars() {
        removeCallbacks(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (2f * heights.length);
        for (int i = 0; i < heights.length; i++) {
            float left = width * (2 * i + 0.5f);
            canvas.drawRect(left, getHeight() * (1 - heights[i]), left + width, getHeight(), paint);
        }
    }
}
