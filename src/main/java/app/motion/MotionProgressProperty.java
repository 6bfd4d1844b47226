/*
 * Evaluates its curve at the given progress and writes the value as progress. A MotionLayout is
 * updated directly. Any other view gets a reflective lookup of a public setProgress(float) on each
 * call until one lookup fails; after that, non-MotionLayout views are skipped.
 */
package app.motion;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Property writer that delegates to MotionLayout.setProgress(float), or to a
 * setProgress(float) method found by reflection on other views.
 */
public final class MotionProgressProperty extends FloatProperty {

    /**
     * Set only when a lookup fails and never reset, so after one view lacks setProgress, this
     * instance skips every later non-MotionLayout view.
     */
    public boolean methodMissing;

    public MotionProgressProperty() {
        super(0);
    }

    @Override
    public final void setProperty(View view, float normalizedProgress) {
        float progress = get(normalizedProgress);
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(progress);
        } else if (!methodMissing) {
            Method method = null;
            try {
                // The lookup is not cached and is repeated for each call.
                method = view.getClass().getMethod("setProgress", float.class);
            } catch (NoSuchMethodException e) {
                methodMissing = true;
            }

            if (method != null) {
                try {
                    // Failures inside the call are ignored and do not set methodMissing, so the
                    // next call tries again.
                    method.invoke(view, progress);
                } catch (IllegalAccessException ignored) {
                } catch (InvocationTargetException ignored) {
                }
            }
        }
    }
}
