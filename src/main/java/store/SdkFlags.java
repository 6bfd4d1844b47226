/*
 * Lazily builds a SharedPreferences instance by passing a kind 0 DispatchCallable to d_2.zza,
 * keeps it in a static field and returns it, taking a class lock so concurrent first callers don't
 * both build it.
 */
package store;

import H6.d_2;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SdkFlags {
    public static SharedPreferences preferences;

    public static SharedPreferences getFlagsPreferences(Context context) throws Exception {
        SharedPreferences sharedPreferences;
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                preferences = (SharedPreferences) d_2.zza(new DispatchCallable(context, 0));
            }
            sharedPreferences = preferences;
        }
        return sharedPreferences;
    }
}
