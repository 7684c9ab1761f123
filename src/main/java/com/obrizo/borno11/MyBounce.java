/*
 * Maps animation progress to a negated damped cosine: myAmplitude is the decay time constant and
 * myFrequency the angular rate.
 */
package com.obrizo.borno11;

import android.view.animation.Interpolator;

public class MyBounce implements Interpolator {

    private double myAmplitude = 2;
    private double myFrequency = 7;


    public MyBounce(double amplitude, double frequency) {

        myAmplitude = amplitude;
        myFrequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {

        // exponentially damped cosine oscillation
        double mag = 1 * (Math.pow(Math.E, (-input / myAmplitude))) * (Math.cos(myFrequency * input));

        // Negation makes the output start at -1 for input 0 and settle toward 0.
        return (float) (-1 * mag);
    }

}
