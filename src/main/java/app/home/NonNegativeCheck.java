package app.home;

import app.functional.Invoker0;

/**
 * Zero counts as non-negative; NaN gives false.
 */
public final class NonNegativeCheck implements Invoker0 {
    public final float value;

    public NonNegativeCheck(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.value >= 0.0f);
    }
}
