/*
 * Float property that evaluates its curve at a progress and writes the single result to a view's
 * custom attribute through CustomAttributeApplier. setCustomAttribute must supply the attribute
 * before setProperty is called.
 */
package app.motion;

import android.view.View;

import androidx.constraintlayout.widget.c_2;

public final class CustomAttributeProperty extends FloatProperty {

    public c_2 attribute;
    /**
     * Reused on every call; only index 0 is ever filled.
     */
    public final float[] valueBuffer = new float[1];

    public CustomAttributeProperty() {
        super(0);
    }

    @Override
    public final void setCustomAttribute(Object target) {
        this.attribute = (c_2) target;
    }

    @Override
    public final void setProperty(View view, float progress) {
        valueBuffer[0] = get(progress);
        CustomAttributeApplier.setInterpolatedValue(attribute, view, valueBuffer);
    }
}
