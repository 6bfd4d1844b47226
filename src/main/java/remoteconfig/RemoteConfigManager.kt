package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.ldf.gulli.BuildConfig
import com.ldf.gulli.R
import com.ldf.solrevex.view.util.remoteconfig.model.Versioning
import java.util.ArrayList

/**
 * In-charge to deal with [RemoteConfig].
 *
 */
class RemoteConfigManager {

    /**
     * Companion objects
     */
    companion object {

        /**
         * Constants
         */
        private const val CACHE_EXPIRATION_DURATION = 12L
        private const val DEFAULT_REMOTE_CONFIG_XML = R.xml.remote_config_default

        /**
         * Keys
         */
        private const val KEY_DISABLE_GAME = "disable_game"
    }

    /**
     * Listeners
     */
    private val listeners = ArrayList<EndedState>()

    /**
     * Indicate whether the game is disabled
     */
    var isGameDisable = false
        private set

    /**
     * Contains the value for the forced update version
     */
    var versioning: Versioning? = null
        private set

    init {
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // The value is in seconds, so fetches within 12 s of the last one are served from the
            // cache.
            minimumFetchIntervalInSeconds = CACHE_EXPIRATION_DURATION
        })
        Firebase.remoteConfig.setDefaultsAsync(DEFAULT_REMOTE_CONFIG_XML)
    }

    /**
     * Add a listener.
     *
     * @param listener - to add.
     */
    fun addListener(listener: EndedState) {
        listeners.add(listener)
    }

    /**
     * Fetch the remote config.
     *
     * @return the task.
     */
    fun fetchAndActivate(): Task<Boolean> {
        return Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Snapshot of all active values, passed unchanged to every listener.
                    val fetchedValues = Firebase.remoteConfig.all

                    isGameDisable = Firebase.remoteConfig.getBoolean(KEY_DISABLE_GAME)

                    versioning = Gson().fromJson(
                        Firebase.remoteConfig.getString(Versioning.KEY_VERSIONING),
                        Versioning::class.java
                    )

                    // The fields are assigned above before any listener runs, so a listener can
                    // read isGameDisable and versioning already updated.
                    for (listener in listeners.toList()) {
                        listener.isSucceed(fetchedValues)
                    }
                } else {
                    // On failure isGameDisable and versioning keep their previous values; only the
                    // listeners are told.
                    listeners.toList().forEach {
                        it.isFailure(task.exception)
                    }
                }
            }
    }

    /**
     * Indicate whether the current version is allowed to continue.
     *
     * @return true if can continue, otherwise false.
     */
    fun isAllowed(): Boolean {
        // A missing versioning or list counts as not disabled.
        val disabled = versioning?.disabledVersions?.contains(BuildConfig.VERSION_CODE) ?: false
        // Blocked when the build is below the minimum, e.g. minimum 42 with version code 40; a
        // null versioning or minimum allows it.
        val minimum = (versioning?.minimumVersion?.let { it > BuildConfig.VERSION_CODE } ?: false)

        return !(disabled || minimum)
    }

    /**
     * Remove the specified listener
     *
     * @param listener to remove.
     */
    fun removeListener(listener: EndedState) {
        listeners.remove(listener)
    }

    /**
     * Reset the remote config.
     *
     * @return a task.
     */
    fun reset(): Task<Void> {
        return Firebase.remoteConfig.reset()
    }
}
