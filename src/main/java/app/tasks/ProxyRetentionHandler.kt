/*
 * Serves as a navigation listener and as a success callback. target is a NavController in the
 * first role and a Context in the second, and proxyRetention is either passed to navigation or
 * saved under "proxy_retention".
 */
package app.tasks

import android.content.Context
import android.view.MenuItem
import app.base.state.EventMapper
import app.base.state.NavItemSelectedListener
import app.navigation.NavController
import app.navigationui.NavigationUI
import app.prefs.PreferenceStore

class ProxyRetentionHandler(
    val target: Any?,
    val proxyRetention: Boolean,
) : NavItemSelectedListener, EventMapper<Void?> {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, target as NavController, proxyRetention)
    }

    override fun onSuccess(result: Void?) {
        val editor = PreferenceStore.getPreferences(target as Context).edit()
        editor.putBoolean("proxy_retention", proxyRetention)
        // apply() commits in memory at once and writes to disk asynchronously.
        editor.apply()
    }
}
