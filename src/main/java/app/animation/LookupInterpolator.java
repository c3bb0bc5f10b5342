/*
 * Maps an animation fraction to an output by blending linearly between evenly spaced samples in
 * values. Inputs at or beyond 0 and 1 are clamped to exactly 0 and 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        } else if (input <= 0) {
            return 0;
        } else {
            // With 5 samples and input 0.6, index is 2 and the fraction 0.4 blends values[2]
            // toward values[3]. The cap keeps index+1 in range.
            int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
            float interpolation = (input - (index * stepSize)) / stepSize;
            return (values[index + 1] - values[index]) * interpolation + values[index];
        }
    }
}
