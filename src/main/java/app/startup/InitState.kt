/*
 * Startup snapshot holding the loading-done flag, the resolved user, and whether migration
 * produced that user.
 */
package app.startup

import com.ldf.solrevex.view.domain.model.User

data class InitState(
    val initialized: Boolean = false,
    val loggedInUser: User? = null,
    val isMigration: Boolean = false
)
