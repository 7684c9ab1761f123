/*
 * Checks the cloud animation on the Test screen against a model of its timer. Each tick moves
 * cloud1 12 px and cloud2 16 px left, and a step that would go below zero puts cloud1 at width+20
 * and cloud2 at width+10.
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.obrizo.borno.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CloudsTest extends ScreenTest {

    /** Where a cloud stands one tick later: by px further left, or past the right edge. */
    static float tick(float x, int by, float edge) {
        // With x 5 and by 12, 5-12 is below 0, so the cloud goes to edge; with x 20 it goes to 8.
        return x - by < 0 ? edge : x - by;
    }

    @Test
    public void cloudsMoveLeftEveryTickAndWrapToTheRightEdge() throws Exception {
        // Fully qualified because the screen's class name clashes with org.junit.Test.
        com.obrizo.borno11.Test screen = Robolectric.buildActivity(com.obrizo.borno11.Test.class).setup().get();
        int width = screen.findViewById(R.id.window).getWidth();
        View cloud1 = screen.findViewById(R.id.cloud1);
        View cloud2 = screen.findViewById(R.id.cloud2);
        assertTrue(width > 0);
        assertTrue(cloud1.getGlobalVisibleRect(new Rect()));
        // The clouds stand at -80 until the first tick, counting from 0. The timer ticks every 300 ms
        // on its own thread and posts each tick to the screen.
        float a = cloud1.getX() == -80 ? 0 : cloud1.getX();
        float b = cloud2.getX() == -80 ? 0 : cloud2.getX();
        int ticks = 0;
        boolean wrapped = false;
        long end = System.currentTimeMillis() + 10000;
        // Polls until at least four ticks and one wrap have been seen, or 10 s of wall time pass.
        while ((ticks < 4 || !wrapped) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle(0);
            if (cloud1.getX() == -80) {
                continue;
            }
            // Several ticks may land within one 50 ms poll, so the model catches up by up to three
            // ticks until it reaches the cloud's x.
            for (int i = 0; i < 3 && cloud1.getX() != a; i++) {
                a = tick(a, 12, width + 20);
                b = tick(b, 16, width + 10);
                wrapped |= a == width + 20 || b == width + 10;
                ticks++;
            }
            assertEquals(a, cloud1.getX(), 0);
            assertEquals(b, cloud2.getX(), 0);
        }
        assertTrue(ticks >= 4 && wrapped);
    }

    @Test
    public void cloudsStopWhenTheScreenCloses() throws Exception {
        ActivityController<com.obrizo.borno11.Test> screen = Robolectric.buildActivity(com.obrizo.borno11.Test.class).setup();
        screen.destroy();
        assertCloudStandsStill(screen.get().findViewById(R.id.cloud1));
    }
}
