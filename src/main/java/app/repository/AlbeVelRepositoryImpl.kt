/*
 * Reads and writes a per-screen count in the preference store, keyed by the name of the ScreenKey
 * built from the screen, so screens that map to the same ScreenKey share one count.
 */
package app.repository

import app.billing.PreferenceStore
import app.download.AlbeVelStore as AlbeVelRepository
import app.screen.switchmap.ScreenKey
import com.ldf.solrevex.view.domain.model.Screen

internal class AlbeVelRepositoryImpl(val preferenceManager: PreferenceStore) :
    AlbeVelRepository {

    override fun getAlbeVelCount(screen: Screen): Int {
        val key = ScreenKey.from(screen).name
        return preferenceManager.getInt(key)
    }

    override fun setAlbeVelCount(screen: Screen, count: Int) {
        preferenceManager.setInt(ScreenKey.from(screen).name, count)

    }
}
