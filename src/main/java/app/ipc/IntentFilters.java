/*
 * Static helpers that build an IntentFilter for one action. The first matches any "wear" scheme
 * URI with any host; the second copies the scheme, authority with port, and path from a Uri,
 * adding only the parts that are present.
 */
package app.ipc;

import android.content.IntentFilter;
import android.net.Uri;

public abstract class IntentFilters {

   public static IntentFilter createFilter(String action) {
      IntentFilter filter = new IntentFilter(action);
      filter.addDataScheme("wear");
      filter.addDataAuthority("*", null);
      return filter;
   }

   public static IntentFilter createUriFilter(String action, Uri uri, int pathPattern) {
      IntentFilter filter = new IntentFilter(action);
      if (uri.getScheme() != null) {
         filter.addDataScheme(uri.getScheme());
      }

      if (uri.getAuthority() != null) {
         // Uri.getPort returns -1 when no port is given, so the string "-1" is stored in that
         // case.
         filter.addDataAuthority(uri.getAuthority(), Integer.toString(uri.getPort()));
      }

      if (uri.getPath() != null) {
         filter.addDataPath(uri.getPath(), pathPattern);
      }

      return filter;
   }
}
