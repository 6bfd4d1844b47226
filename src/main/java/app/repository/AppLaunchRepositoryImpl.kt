/*
 * Keeps the app launch count under one fixed preference key; nothing here increments it, so
 * callers must read the count, change it and write it back.
 */
package app.repository

import app.billing.PreferenceKey
import app.billing.PreferenceStore
import app.download.AppLaunchStore as AppLaunchRepository

internal class AppLaunchRepositoryImpl(
    val preferenceManager: PreferenceStore,
) : AppLaunchRepository {
    override fun getAppLaunchCount(): Int {
        return preferenceManager.getInt(PreferenceKey.APP_LAUNCH_COUNT)
    }

    override fun setAppLaunchCount(launchCount: Int) {
        preferenceManager.setInt(PreferenceKey.APP_LAUNCH_COUNT, launchCount)
    }
}
