/*
 * Animates a two-color gradient by interpolating its start color and its end color independently
 * with ArgbEvaluator, producing GradientDef values.
 */
package com.rennoro.nuts.entity;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

public class GradientBGEvaluator implements TypeEvaluator<GradientBGEvaluator.GradientDef> {

    /**
     * Mutable pair of colors packed as ARGB ints.
     */
    public static class GradientDef {
        public int startColor;
        public int endColor;

        public GradientDef(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }

    private ArgbEvaluator mColorEvaluator = new ArgbEvaluator();

    @Override
    public GradientDef evaluate(float fraction, GradientDef startValue, GradientDef endValue) {
        // Each call allocates a new GradientDef. At fraction 0 it reproduces startValue's colors,
        // and at fraction 1 it reproduces endValue's colors.
        int startColor = (Integer) mColorEvaluator.evaluate(fraction, startValue.startColor, endValue.startColor);
        int endColor = (Integer) mColorEvaluator.evaluate(fraction, startValue.endColor, endValue.endColor);
        return new GradientDef(startColor, endColor);
    }

}
