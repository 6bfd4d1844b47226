/*
 * Reads the stored app launch count and writes it back plus one, so 2 becomes 3.
 */
package tutorial.usecase

import app.download.AppLaunchStore

class IncrementAppLaunchCount(
    private val appLaunchCountRepository: AppLaunchStore
) {
    fun execute() {
        val currentCount = appLaunchCountRepository.getAppLaunchCount()
        appLaunchCountRepository.setAppLaunchCount(currentCount + 1)
    }
}
