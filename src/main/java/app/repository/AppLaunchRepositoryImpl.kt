package app.repository

import app.billing.PreferenceKey
import app.billing.PreferenceStore

internal class AppLaunchRepositoryImpl(
    val preferenceManager: PreferenceStore,
) : AppLaunchRepository {
    /**
     * Backed directly by the preference store with nothing cached, so every read and write goes to
     * APP_LAUNCH_COUNT.
     */
    override var appLaunchCount: Int
        get() {
            return preferenceManager.getInt(PreferenceKey.APP_LAUNCH_COUNT)
        }
        set(value) {
            preferenceManager.setInt(PreferenceKey.APP_LAUNCH_COUNT, value)
        }
}
