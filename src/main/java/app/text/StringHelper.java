/*
 * Static pass-through that returns whatever A3_2.i produces for the given int and two strings.
 */
package app.text;

import com.google.android.gms.internal.cast.A3_2;

public abstract class StringHelper {
    public static String formatMessage(int api, String categoryId, String categoryType) {
        return A3_2.i(api, categoryId, categoryType);
    }
}
