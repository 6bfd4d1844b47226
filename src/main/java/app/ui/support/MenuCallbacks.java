/*
 * Declares menu lifecycle callbacks: create with an inflater, prepare, handle an item selection by
 * returning a boolean, and close.
 */
package app.ui.support;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
   void onCreateMenu(Menu menu, MenuInflater inflater);

   void onMenuClosed(Menu menu);

   boolean onMenuItemSelected(MenuItem item);

   void onPrepareMenu(Menu menu);
}
