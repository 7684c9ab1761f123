/*
 * Holds one horizontal shake animator for a view; each shake() wraps it in a new AnimatorSet and
 * starts it.
 */
package com.obrizo.borno11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

public class Shaker {

    private ObjectAnimator shaker;


    @SuppressLint("WrongConstant")
    public Shaker(View view, float translationXFrom, float translationXTo) {

        shaker = ObjectAnimator.ofFloat(view,"translationX",translationXFrom,translationXTo);
        shaker.setDuration(30);
        // Six 30 ms legs of alternating direction last about 180 ms and end back at
        // translationXFrom.
        shaker.setRepeatCount(5);
        shaker.setRepeatMode(ObjectAnimator.REVERSE);
    }

    public void shake(){
        AnimatorSet shakerSet = new AnimatorSet();
        shakerSet.play(shaker);
        shakerSet.start();
    }
}
