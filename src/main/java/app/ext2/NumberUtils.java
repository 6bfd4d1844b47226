/*
 * Formats two-digit numbers and maps a seconds count onto progress.
 */
package app.ext2;

public abstract class NumberUtils {
    // Pads single-digit values with a leading zero
    public static final String twoDigits(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
    /**
     * With 30, 0 and 60 this gives 30 / 60 + 0 = 0.5.
     */
    public static final float normalized(int seconds, float maxProgress, float maxSeconds) {
        return ((float) seconds / (maxSeconds - maxProgress)) + maxProgress;
    }
}
