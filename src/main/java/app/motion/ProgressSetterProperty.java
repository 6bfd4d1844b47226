/*
 * Same progress writer as the MotionProgressProperty logic, built on ConfigurableFloatProperty.
 * MotionLayout views get setProgress directly. Other views are reached through a reflective
 * setProgress(float) lookup that is repeated on each call. One failed lookup turns off all further
 * reflective writes for this instance.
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
public final class ProgressSetterProperty extends ConfigurableFloatProperty {

    /**
     * Sticky across views: once true, any view that is not a MotionLayout is left untouched.
     */
    public boolean methodMissing;

    public ProgressSetterProperty() {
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
                // getMethod finds only public methods, including inherited ones, so a non-public
                // setProgress counts as missing.
                method = view.getClass().getMethod("setProgress", float.class);
            } catch (NoSuchMethodException e) {
                methodMissing = true;
            }
            if (method != null) {
                try {
                    // Access errors and exceptions thrown by the setter are dropped, and the
                    // lookup is retried on the next call.
                    method.invoke(view, progress);
                } catch (IllegalAccessException ignored) {
                } catch (InvocationTargetException ignored) {
                }
            }
        }
    }
}
