/*
 * Static no-op defaults: both methods ignore their arguments and do nothing.
 */
package app.ui.support;

import android.view.Menu;

public abstract class MenuHelper {
   public static void onMenuClosed(MenuCallbacks callbacks, Menu menu) {}

   public static void onPrepareMenu(MenuCallbacks callbacks, Menu menu) {}
}
