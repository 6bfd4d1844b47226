/*
 * Writes one interpolated custom attribute onto a view by finding a public setter with getMethod,
 * named "set" followed by attribute.b. The setter's parameter type and the conversion from the
 * float array are both chosen by attribute.c. Int values are truncated, booleans use a threshold,
 * floats pass through unchanged, and colors are encoded and packed into ARGB.
 */
package app.motion;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.c_2;

import G.b_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Applies interpolated custom attribute values to a view via reflection.
 * <p>
 * The method name is derived from the attribute name: {@code "set" + name}.
 * <p>
 * Color attributes apply a gamma-corrected transform (gamma 2.2).
 */
public class CustomAttributeApplier {

    /** Clamps the value to 0..255 without branching. */
    public static int clampToByte(int v) {
        // Branch-free clamp: v & ~(v >> 31) turns negatives into 0, then (s & s >> 31) + 255 caps
        // at 255. For example, -7 gives 0, 100 stays 100, and 300 gives 300 - 255 = 45, then 0,
        // then 255.
        int shifted = (v & ~(v >> 31)) - 255;
        return (shifted & shifted >> 31) + 255;
    }

    public static void setInterpolatedValue(c_2 attribute, View view, float[] values) {
        Class<?> viewClass = view.getClass();
        String methodName = "set" + attribute.b;
        try {
            switch (attribute.c) {
                case INT_TYPE: {
                    Method method = viewClass.getMethod(methodName, int.class);
                    method.invoke(view, (int) values[0]);
                    break;
                }

                case COLOR_DRAWABLE_TYPE: {
                    Method method = viewClass.getMethod(methodName, Drawable.class);
                    // Color types read values[0..3] as red, green, blue and alpha, so the array
                    // needs at least four entries. A channel of 0.5 becomes 0.5^(1/2.2) ≈ 0.7297,
                    // then ×255 ≈ 186.07, truncated to 186. Alpha is scaled without encoding, so
                    // 1.0 gives 255. A negative channel gives NaN from pow, which casts to 0.
                    float a = values[3];
                    // Gamma 2.2 via pow(x, 1/2.2)
                    int r = clampToByte((int) ((float) Math.pow(values[0], 1.0 / 2.2) * 255.0f));
                    int g = clampToByte((int) ((float) Math.pow(values[1], 1.0 / 2.2) * 255.0f));
                    int b = clampToByte((int) ((float) Math.pow(values[2], 1.0 / 2.2) * 255.0f));
                    // Shift binds tighter than OR, so alpha lands in bits 24–31 above red, green
                    // and blue. Each part is clamped first, so no channel spills into its
                    // neighbor.
                    int argb = clampToByte((int) (a * 255.0f)) << 24 | (r << 16) | (g << 8) | b;
                    // Setters that take a Drawable get the packed color wrapped in a new
                    // ColorDrawable on every call.
                    ColorDrawable drawable = new ColorDrawable();
                    drawable.setColor(argb);
                    method.invoke(view, drawable);
                    break;
                }
                case COLOR_TYPE: {
                    Method method = viewClass.getMethod(methodName, int.class);
                    float a = values[3];
                    int r = clampToByte((int) ((float) Math.pow(values[0], 1.0 / 2.2) * 255.0f));
                    int g = clampToByte((int) ((float) Math.pow(values[1], 1.0 / 2.2) * 255.0f));
                    int b = clampToByte((int) ((float) Math.pow(values[2], 1.0 / 2.2) * 255.0f));
                    int argb = clampToByte((int) (a * 255.0f)) << 24 | (r << 16) | (g << 8) | b;
                    method.invoke(view, argb);
                    break;
                }
                case STRING_TYPE: {
                    // This exception is not one of the caught types, so it propagates to the
                    // caller.
                    throw new RuntimeException("unable to interpolate strings " + attribute.b);
                }
                case BOOLEAN_TYPE: {
                    Method method = viewClass.getMethod(methodName, boolean.class);
                    // Strictly greater than 0.5, so exactly 0.5 sets false.
                    method.invoke(view, values[0] > 0.5f);
                    break;
                }
                case DIMENSION_TYPE: {
                    Method method = viewClass.getMethod(methodName, float.class);
                    method.invoke(view, values[0]);
                    break;
                }
                case FLOAT_TYPE: {
                    Method method = viewClass.getMethod(methodName, float.class);
                    method.invoke(view, values[0]);
                    break;
                }
            }
        } catch (NoSuchMethodException e) {
            // A missing or inaccessible setter, or an exception thrown inside it, is caught; the
            // view is only passed to b_2.getName and the attribute is left unchanged.
            b_2.getName(view);
        } catch (IllegalAccessException e) {
            b_2.getName(view);
        } catch (InvocationTargetException e) {
            b_2.getName(view);
        }
    }
}
