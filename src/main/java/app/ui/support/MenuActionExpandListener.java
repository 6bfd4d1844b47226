/*
 * Implements Android's MenuItem callbacks for expanding and collapsing a menu item's action view.
 */
package app.ui.support;

import android.view.MenuItem;

public final class MenuActionExpandListener implements android.view.MenuItem.OnActionExpandListener {
   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item) {
      throw null;
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      throw null;
   }
}
