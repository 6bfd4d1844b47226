/*
 * Supplies remote and local integer versions for a given context and string.
 */
package app.modules;

import android.content.Context;

public interface VersionProvider {
    public int getRemoteVersion(Context context, String str, boolean z);
    public int getLocalVersion(Context context, String str);
}
