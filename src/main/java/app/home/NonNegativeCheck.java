/*
 * Wraps a float as a function returning whether it is at least zero; NaN gives false.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class NonNegativeCheck implements Function0 {
    public final float value;

    public NonNegativeCheck(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.value >= 0.0f);
    }
}
