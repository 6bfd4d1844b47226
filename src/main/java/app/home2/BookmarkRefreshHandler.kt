/*
 * When the bookmark item is picked by a logged-in user, refreshes the current profile and then the
 * bookmarks, in that order.
 */
package app.home2

import android.view.MenuItem
import com.ldf.gulli.view.R.id
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

internal suspend fun bookmarkRefreshHandler(item: MenuItem, fragment: MainHomeFragment) {
    if (item.itemId == id.bookmark && fragment.sessionManager.isLoggedIn) {
        fragment.sessionManager.refreshCurrentProfile()
        fragment.bookmarkManager.refresh()
    }
}
