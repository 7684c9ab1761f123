/*
 * Draws and judges the lines of a three-by-three matching game. A press inside one of three left
 * image boxes starts a line at that image's midpoint, dragging moves its end, and lifting over one
 * of three right image areas compares the two images' tags. The boxes, midpoints, image views,
 * reload control and round counters all come from the statically imported OkkhorMelao members, so
 * they must be set before the first touch. A match pins the line, counts it and plays a clip; a
 * mismatch hides the line, frees the left image, shakes both images, vibrates and plays a clip.
 * Progress lives in public static fields shared by every DrawView, and two seconds after the third
 * match the reload control is clicked.
 */
package com.obrizo.borno11.ModelClass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obrizo.borno.R;
import com.obrizo.borno11.Shaker;
import com.obrizo.borno11.Toolz.PrimaryTools;

import java.util.ArrayList;

import static com.obrizo.borno11.OkkhorMelao.*;

public class DrawView extends View {
    /**
     * Round state shared by every instance and kept while the process lives. statusForLineN is 1
     * while left image N has a line being dragged or matched; endStatusN is 1 once right image N
     * is matched; lineDone is 1 after the newest line is matched, so later moves and lifts ignore
     * it; lineFailed is 1 after the newest line is rejected, so its end no longer follows the
     * finger; match counts matches this round and unMatch counts consecutive mismatches, 0 to 3.
     */
    public static int statusForLine1 = 0, statusForLine2 = 0, statusForLine3 = 0, endStatus1 = 0, endStatus2 = 0, endStatus3 = 0, lineDone = 0, lineFailed = 0, match = 0,unMatch = 0;

    /**
     * Static, so one stroke style serves all instances; each constructor applies the same
     * settings: anti-aliased, 15 px wide, one fixed color, stroke only.
     */
    static Paint paint = new Paint();
    /**
     * One player shared by all instances; playSound releases it before creating the next, so a new
     * clip cuts off whatever is still playing.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Every line started by a press, in order; the last entry is the one being dragged or judged.
     * Entries are not removed in this class, so rejected lines stay here with their end at 0 and
     * onDraw skips them.
     */
    ArrayList<Line> lines = new ArrayList<>();
    PrimaryTools ptools = new PrimaryTools();

    int[] idclips = {R.raw.btn_click,R.raw.wrong};

    /**
     * Constructor for creating the view in code; init applies the shared stroke style.
     */
    public DrawView(Context context) {
        super(context);
        init();
    }

    /**
     * Used when the view is inflated from layout XML; it sets the same paint fields as init
     * directly instead of calling it.
     */
    @SuppressLint("ResourceAsColor")
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15f);
        paint.setColor(Color.parseColor("#D3722A"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The listener argument is not stored or used, so this behaves like the single-argument
     * constructor.
     */
    public DrawView(OnClickListener listener, Context context) {
        super(context);
        init();
    }

    /**
     * Restyles the static paint, which changes the strokes drawn by every instance, not only this
     * one.
     */
    @SuppressLint("ResourceAsColor")
    private void init() {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15f);
        paint.setColor(Color.parseColor("#D3722A"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);

        paint.setStrokeJoin(Paint.Join.ROUND);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Draws each stored line from its left-image midpoint to its end. A line whose stopX or
        // stopY is 0 is skipped, which is how rejected lines disappear; a new line starts with its
        // end on its start, so it is zero length until the first move.
        for (Line line : lines) {
            if (line.stopX != 0 && line.stopY != 0)
                canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Log.e("When touch start", "onTouchEvent: " + statusForLine1 + " " + statusForLine2 + " " + statusForLine3);
        // A press starts a line only if it lands strictly inside a left box (x between _x1 and
        // _x2, y between _y1 and _y3) and that image has no line yet; boxes are tried in order 1,
        // 2, 3, so the first containing the point wins.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("event positions", "onTouchEvent: " + event.getX() + " " + event.getY());
            Log.e("Key Down", "onTouchEvent: " + (event.getX() >= left1_x1 ? "true" : "false") + " " + (event.getX() <= left1_x2 ? "true" : "false") + " " + (event.getY() >= left1_y1 ? "true" : "false") + " " + (event.getY() <= left1_y2 ? "true" : "false"));
            Log.e("points from Okkhormelao", "onTouchEvent: " + left1_x1 + " " + left1_x2 + " " + left1_y1 + " " + left1_y2);
            if (event.getX() > left1_x1 && event.getX() < left1_x2 && event.getY() > left1_y1 && event.getY() < left1_y3 && statusForLine1 == 0) {
                // The line starts at the image's midpoint, not at the touch point, so later steps
                // can find its source by comparing startX and startY with the mid_left values
                // exactly.
                lines.add(new Line(mid_left1_x, mid_left1_y));
                // Marks left image 1 busy and clears the previous line's outcome so the coming
                // moves and lift act on this new line.
                statusForLine1 = 1;
                lineFailed = 0;
                lineDone = 0;
            } else if (event.getX() > left2_x1 && event.getX() < left2_x2 && event.getY() > left2_y1 && event.getY() < left2_y3 && statusForLine2 == 0) {
                // Same as for image 1: start at the midpoint of left image 2 and mark it busy.
                lines.add(new Line(mid_left2_x, mid_left2_y));
                statusForLine2 = 1;
                lineFailed = 0;
                lineDone = 0;
            } else if (event.getX() > left3_x1 && event.getX() < left3_x2 && event.getY() > left3_y1 && event.getY() < left3_y3 && statusForLine3 == 0) {
                // Same again for left image 3.
                lines.add(new Line(mid_left3_x, mid_left3_y));
                statusForLine3 = 1;
                lineFailed = 0;
                lineDone = 0;
            }

            // Returns true even when no box was hit so the rest of the gesture still arrives; the
            // moves and lift then reach the last line in the list, which is already matched or
            // rejected and so stays as it is.
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // Nothing to move or judge before the first line exists.
            if (lines.size() <= 0)
                return false;

            // Only the newest line is handled, and only until it has been matched.
            if (lineDone == 0) {
                Line line = lines.get(lines.size() - 1);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.e("eventUP", "checkk---> " + event.getX() + " " + event.getY());
                    // Right image 1's area has only a left edge and a bottom edge (x past
                    // right1_x1, y above right1_y3) and is tested first. The drop counts only if
                    // right image 1 is still free and the line was not already rejected; otherwise
                    // the later areas are tried.
                    if (event.getX() > right1_x1 && event.getY() < right1_y3 && endStatus1 == 0 && lineFailed == 0) {
                        // Finds the line's source by exact float comparison with the midpoint it
                        // was created at.
                        if (line.startX == mid_left1_x && line.startY == mid_left1_y) {
                            // Two images match when the string forms of their tags are equal.
                            if (left1.getTag().toString().equals(right1.getTag().toString())) {
                                // Pins the end to right image 1's midpoint and marks the line and
                                // that image finished; statusForLine1 stays 1, so left image 1
                                // cannot start another line this round.
                                line.stopX = mid_right1_x;
                                line.stopY = mid_right1_y;
                                lineDone = 1;
                                endStatus1 = 1;
                                match++;
                                // A correct pair ends any run of mismatches.
                                unMatch = 0;
                                // The first two matches of a round play the click clip; the third
                                // increments correctCount and picks the clip by its value: 2 gives
                                // chomotkar, 3 gives khubvalo and resets to 0, anything else gives
                                // sabas. Starting from 0, rounds one, two and three play sabas,
                                // chomotkar, khubvalo, then the cycle repeats.
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }

                                }
                                // Copies the running match count into the shared correct field.
                                correct = match;
                            } else {
                                // Wrong pair: the zeroed end makes onDraw hide the line, and
                                // lineFailed keeps later moves from redrawing it.
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                // Both images shake and the device vibrates as feedback.
                                shake(left1, right1);
                                vibration();
                                // unMatch counts consecutive wrong pairs; values 1, 2 and 3 each
                                // play their own clip and the third resets it, so a fourth wrong
                                // pair in a row plays the first clip again.
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                // Frees left image 1 so it can be dragged again; endStatus1 is
                                // already 0 because this branch requires it.
                                endStatus1 = 0;
                                statusForLine1 = 0;

                            }
                            Log.e("Match tags", "onTouchEvent: " + right1.getTag() + " " + left1.getTag());
                        } else if (line.startX == mid_left2_x && line.startY == mid_left2_y) {
                            if (left2.getTag().toString().equals(right1.getTag().toString())) {
                                line.stopX = mid_right1_x;
                                line.stopY = mid_right1_y;
                                lineDone = 1;
                                endStatus1 = 1;
                                match++;
                                unMatch = 0;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }

                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left2, right1);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus1 = 0;
                                statusForLine2 = 0;
                            }

                        } else if (line.startX == mid_left3_x && line.startY == mid_left3_y) {
                            if (left3.getTag().toString().equals(right1.getTag().toString())) {

                                line.stopX = mid_right1_x;
                                line.stopY = mid_right1_y;
                                lineDone = 1;
                                endStatus1 = 1;
                                match++;
                                unMatch = 0;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left3, right1);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus1 = 0;
                                statusForLine3 = 0;

                            }
                        }

                    } else if (event.getX() > right2_x1 && event.getY() > right2_y1 && event.getY() < right2_y3 && endStatus2 == 0 && lineFailed == 0) {
                        // The three source cases repeat the right image 1 logic, recording success
                        // in endStatus2 and the right2 midpoint.
                        if (line.startX == mid_left1_x && line.startY == mid_left1_y) {
                            if (left1.getTag().toString().equals(right2.getTag().toString())) {
                                line.stopX = mid_right2_x;
                                line.stopY = mid_right2_y;
                                lineDone = 1;
                                endStatus2 = 1;
                                match++;
                                unMatch = 0;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left1, right2);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                // Frees left image 1 after its wrong pair with right image 2.
                                endStatus2 = 0;
                                statusForLine1 = 0;
                            }
                            Log.e("Match tags", "onTouchEvent: " + right1.getTag() + " " + left1.getTag());
                        } else if (line.startX == mid_left2_x && line.startY == mid_left2_y) {
                            if (left2.getTag().toString().equals(right2.getTag().toString())) {
                                line.stopX = mid_right2_x;
                                line.stopY = mid_right2_y;
                                lineDone = 1;
                                endStatus2 = 1;
                                match++;
                                unMatch = 0;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left2, right2);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus2 = 0;
                                // Frees left image 2 after its wrong pair with right image 2.
                                statusForLine2 = 0;

                            }
                        } else if (line.startX == mid_left3_x && line.startY == mid_left3_y) {
                            if (left3.getTag().toString().equals(right2.getTag().toString())) {
                                line.stopX = mid_right2_x;
                                line.stopY = mid_right2_y;
                                lineDone = 1;
                                endStatus2 = 1;
                                match++;
                                unMatch = 0;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left3, right2);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus2 = 0;
                                statusForLine3 = 0;
                            }
                        }

                    } else if (event.getX() > right3_x1 && event.getY() > right3_y1 && endStatus3 == 0 && lineFailed == 0) {
                        if (line.startX == mid_left1_x && line.startY == mid_left1_y) {
                            if (left1.getTag().toString().equals(right3.getTag().toString())) {
                                line.stopX = mid_right3_x;
                                line.stopY = mid_right3_y;
                                lineDone = 1;
                                endStatus3 = 1;
                                // Here unMatch is cleared before match is incremented; the outcome
                                // is the same as in the other branches.
                                unMatch = 0;
                                match++;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left1, right3);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus3 = 0;
                                // Frees left image 1 after its wrong pair with right image 3.
                                statusForLine1 = 0;

                            }
                            Log.e("Match tags", "onTouchEvent: " + right1.getTag() + " " + left1.getTag());
                        } else if (line.startX == mid_left2_x && line.startY == mid_left2_y) {
                            if (left2.getTag().toString().equals(right3.getTag().toString())) {
                                line.stopX = mid_right3_x;
                                line.stopY = mid_right3_y;
                                lineDone = 1;
                                endStatus3 = 1;
                                unMatch = 0;
                                match++;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left2, right3);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus3 = 0;
                                statusForLine2 = 0;

                            }
                        } else if (line.startX == mid_left3_x && line.startY == mid_left3_y) {
                            // Last combination: left image 3 on right image 3, success recorded in
                            // endStatus3.
                            if (left3.getTag().toString().equals(right3.getTag().toString())) {
                                line.stopX = mid_right3_x;
                                line.stopY = mid_right3_y;
                                lineDone = 1;
                                endStatus3 = 1;
                                unMatch = 0;
                                match++;
                                if (match < 3) {
                                    playSound(R.raw.btn_click);
                                } else {
                                    correctCount++;
                                    if(correctCount == 2){
                                        playSound(R.raw.chomotkar);
                                    }else if(correctCount == 3){
                                        playSound(R.raw.khubvalo);
                                        correctCount = 0;
                                    }else {
                                        playSound(R.raw.sabas);
                                    }
                                }
                                correct = match;

                            } else {
                                line.stopX = 0;
                                line.stopY = 0;
                                lineDone = 0;
                                lineFailed = 1;
                                shake(left3, right3);
                                vibration();
                                unMatch++;
                                if(unMatch == 1){
                                    playSound(R.raw.abarchesta);
                                }else if(unMatch == 2){
                                    playSound(R.raw.ummhu);
                                }else if(unMatch == 3){
                                    playSound(R.raw.uff);
                                    unMatch = 0;
                                }
                                endStatus3 = 0;
                                // Frees left image 3 after its wrong pair with right image 3.
                                statusForLine3 = 0;

                            }
                        }

                    } else {
                        // The lift landed outside every free right area, or the line was already
                        // rejected: hide it and free its left image. No clip, shake, vibration or
                        // unMatch change happens on this path.
                        line.stopX = 0;
                        line.stopY = 0;
                        lineFailed = 1;
                        // The source is found by the same midpoint comparison used above.
                        if (line.startX == mid_left1_x && line.startY == mid_left1_y) {
                            statusForLine1 = 0;
                        } else if (line.startX == mid_left2_x && line.startY == mid_left2_y) {
                            statusForLine2 = 0;
                        } else if (line.startX == mid_left3_x && line.startY == mid_left3_y) {
                            statusForLine3 = 0;
                        }
                        Log.e("When stop x & y = 0", "onTouchEvent: " + statusForLine1 + " " + statusForLine2 + " " + statusForLine3);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // While the line is live its end follows the finger; once rejected it stays at
                    // 0 and hidden.
                    if (lineFailed != 1) {
                        line.stopX = event.getX();
                        line.stopY = event.getY();
                    }
                    Log.e("On key move ", "onTouchEvent: " + event.getX() + " " + event.getY());
                }
                // Redraws after each move or lift handled for an unmatched line.
                invalidate();
            }
        } else {
            // Any other action value, such as ACTION_CANCEL, returns false without changing state.
            return false;
        }
        Log.e("Get Match value", "onTouchEvent: " + match);
        // After the third match both counters reset at once, so this block runs once per round,
        // and the reload control is clicked two seconds later on this thread's looper. The
        // per-image status flags are not reset in this method.
        if (match == 3) {
            Log.e("stage count--->", "onTouchEvent: "+correctCount);
            match = 0;
            unMatch = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // performClick runs the reload control's click listener; setPressed and
                    // invalidate give it a pressed look as well.
                    reload.performClick();
                    reload.setPressed(true);
                    reload.invalidate();
                    Log.e("While correct = 3", "run: Auto Reloaded");
                }
            }, 2000);

        }
        return true;
    }

    /**
     * Starts a Shaker on each image with the same arguments so both move together.
     */
    private void shake(ImageView left, ImageView right) {
        Shaker leftshaker = new Shaker(left, -10, 15);
        leftshaker.shake();
        Shaker rightshaker = new Shaker(right, -10, 15);
        rightshaker.shake();
    }

    /**
     * Vibrates for 500 ms, which needs the VIBRATE permission: API 26 and later take a
     * VibrationEffect, older versions the millisecond overload.
     */
    private void vibration() {
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }
    /**
     * Releasing the previous player first stops it and frees its native resources, so at most one
     * clip from this class plays at a time; MediaPlayer.create prepares the new clip before start
     * is called.
     */
    public void playSound(int clip) {
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getContext(), clip);
        mediaPlayer.start();
    }


    /**
     * One drawn segment in view coordinates; onTouchEvent updates stopX and stopY in place as the
     * finger moves and when the line is judged.
     */
    public class Line {
        float startX, startY, stopX, stopY;

        public Line(float startX, float startY, float stopX, float stopY) {
            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
        }

        /**
         * Starts with the end on the start, so the first frame is zero length and the start keeps
         * exactly the midpoint values used for source checks.
         */
        public Line(float startX, float startY) {
            this(startX, startY, startX, startY);
        }
    }
}
