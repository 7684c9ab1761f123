/*
 * Lets the user draw freehand strokes with a finger and paints them as a 15 px orange,
 * anti-aliased, round-joined line. Touch events feed one static Path that onDraw repaints in full,
 * and static fields record where the latest stroke began and ended, so all instances share both.
 */
package com.obrizo.borno11;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Draw extends View {
    Paint paint = new Paint();

    public Draw(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15f);
        paint.setColor(Color.parseColor("#D3722A"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }
    public ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Nothing here resets the path, so strokes accumulate across gestures and across instances.
     */
    public static Path path = new Path();
    public static double startX , startY , endX , endY;

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // Returning true on ACTION_DOWN makes this view receive the rest of the gesture.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                startX = x;
                startY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                postInvalidate();
                return false;
            case MotionEvent.ACTION_UP:
                endX = x;
                endY = y;
                Log.e("Last points", "onTouchEvent: "+x+"  "+y);
                break;
            default:
                break;
        }
        return false;
    }
}
