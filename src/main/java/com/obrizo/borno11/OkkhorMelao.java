package com.obrizo.borno11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.obrizo.borno.R;
import com.obrizo.borno11.ModelClass.DrawView;
import com.obrizo.borno11.Toolz.PrimaryTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Letter-matching game: three letters on the left, their pictures on the right in another order.
 * The DrawView lying over them draws the lines and reads the game's state from these fields.
 */
public class OkkhorMelao extends AppCompatActivity {

    /**
     * A letter and its picture carry the same tag, the index of the letter in ShobdoMelao's arrays.
     */
    public static ImageView left1, left2, left3, right1, right2, right3;
    /**
     * Bounds in the DrawView's coordinates: x1 left, x2 right, y1 top, y2 middle, y3 bottom. Lines
     * start at the middle of a letter's right edge and end at the middle of a picture's left edge.
     */
    public static float left1_x1, left1_x2, left1_y1, left1_y2, left1_y3, left2_x1, left2_x2, left2_y1, left2_y3,
            left3_x1, left3_x2, left3_y1, left3_y3, right1_x1, right1_y3, right2_x1, right2_y1, right2_y3,
            right3_x1, right3_y1, mid_left1_x, mid_left1_y, mid_left2_x, mid_left2_y, mid_left3_x, mid_left3_y,
            mid_right1_x, mid_right1_y, mid_right2_x, mid_right2_y, mid_right3_x, mid_right3_y;
    /**
     * correctCount counts won rounds for DrawView's praise sound; correct is the last round's
     * number of matches.
     */
    public static int correctCount = 0, correct = 0;
    /**
     * Starts a new round; DrawView clicks it 2 s after the third match.
     */
    public static ImageView reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_okkhor_melao);
        new PrimaryTools().hideNav(this);
        // Each round starts with no line drawn or matched.
        DrawView.statusForLine1 = DrawView.statusForLine2 = DrawView.statusForLine3 = 0;
        DrawView.endStatus1 = DrawView.endStatus2 = DrawView.endStatus3 = 0;
        DrawView.lineDone = DrawView.lineFailed = DrawView.match = DrawView.unMatch = 0;

        left1 = findViewById(R.id.left1);
        left2 = findViewById(R.id.left2);
        left3 = findViewById(R.id.left3);
        right1 = findViewById(R.id.right1);
        right2 = findViewById(R.id.right2);
        right3 = findViewById(R.id.right3);
        reload = findViewById(R.id.reload);

        // Three different letters; the pictures are the letters' order shifted by one or two
        // places, so that no picture stands beside its letter.
        List<Integer> letters = new ArrayList<>();
        for (int i = 0; i < ShobdoMelao.soroborno.length; i++) {
            letters.add(i);
        }
        Collections.shuffle(letters);
        int shift = 1 + new Random().nextInt(2);
        ImageView[] left = {left1, left2, left3};
        ImageView[] right = {right1, right2, right3};
        for (int k = 0; k < 3; k++) {
            int letter = letters.get(k);
            int picture = letters.get((k + shift) % 3);
            left[k].setImageResource(ShobdoMelao.soroborno[letter]);
            left[k].setTag(letter);
            right[k].setImageResource(ShobdoMelao.soroAnsResource[picture]);
            right[k].setTag(picture);
        }

        final View drawView = findViewById(R.id.draw_view);
        drawView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float[] l1 = bounds(drawView, left1), l2 = bounds(drawView, left2), l3 = bounds(drawView, left3);
                float[] r1 = bounds(drawView, right1), r2 = bounds(drawView, right2), r3 = bounds(drawView, right3);
                left1_x1 = l1[0]; left1_x2 = l1[1]; left1_y1 = l1[2]; left1_y2 = l1[3]; left1_y3 = l1[4];
                left2_x1 = l2[0]; left2_x2 = l2[1]; left2_y1 = l2[2]; left2_y3 = l2[4];
                left3_x1 = l3[0]; left3_x2 = l3[1]; left3_y1 = l3[2]; left3_y3 = l3[4];
                right1_x1 = r1[0]; right1_y3 = r1[4];
                right2_x1 = r2[0]; right2_y1 = r2[2]; right2_y3 = r2[4];
                right3_x1 = r3[0]; right3_y1 = r3[2];
                mid_left1_x = l1[1]; mid_left1_y = l1[3];
                mid_left2_x = l2[1]; mid_left2_y = l2[3];
                mid_left3_x = l3[1]; mid_left3_y = l3[3];
                mid_right1_x = r1[0]; mid_right1_y = r1[3];
                mid_right2_x = r2[0]; mid_right2_y = r2[3];
                mid_right3_x = r3[0]; mid_right3_y = r3[3];
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OkkhorMelao.this, OkkhorMelao.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * x1, x2, y1, y2 and y3 of view in the coordinates of drawView.
     */
    private static float[] bounds(View drawView, View view) {
        int[] origin = new int[2];
        int[] at = new int[2];
        drawView.getLocationInWindow(origin);
        view.getLocationInWindow(at);
        float x = at[0] - origin[0];
        float y = at[1] - origin[1];
        return new float[]{x, x + view.getWidth(), y, y + view.getHeight() / 2f, y + view.getHeight()};
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(OkkhorMelao.this, Kheli.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
