/*
 * Passes a version and the expected and found strings to A3_2.i and returns its text.
 */
package strings;

import com.google.android.gms.internal.cast.A3_2;

public abstract class StringFormatter {
    public static String format(int version, String expected, String found) {
        return A3_2.i(version, expected, found);
    }
}
