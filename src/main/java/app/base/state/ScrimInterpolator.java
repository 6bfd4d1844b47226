/*
 * Scale function for the scrim whose result depends only on the first argument, passed as the
 * fraction to lerp between 0.4 and 1.0.
 */
package app.base.state;

import motion.Interpolators;

import app.media2.DataSourceAdapter;

public final class ScrimInterpolator extends DataSourceAdapter {

    @Override
    public final float getScale(float f, float f3) {
        return Interpolators.lerp(0.4f, 1.0f, f);
    }

    public ScrimInterpolator(int i) {
        super(i);
    }
}
