package app.animation;

import android.view.animation.Interpolator;

/** A linear piecewise interpolator, which linearly interpolates from one interpolated float to another in the given array of values. */
abstract class PiecewiseInterpolator implements Interpolator{

    private final float segmentLength;
    private final float[] values;


    protected PiecewiseInterpolator(float[] values) {
        this.values = values;
        segmentLength = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or beyond the ends clamp to exactly 0 and 1, whatever the first and last
        // values hold.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }

        // Needs at least two values. Example: values {0, 0.5, 1} and input 0.75 give index 1 and
        // 0.5 + 0.5 * 0.5 = 0.75.
        int index = (int) (input * (values.length - 1));
        // Keeps index + 1 inside the array if float rounding pushes the product up to length - 1.
        index = Math.min(index, values.length - 2);
        return (values[index]
                + (input - index * segmentLength) / segmentLength * (values[index + 1] - values[index]));
    }
}
