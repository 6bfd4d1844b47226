package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * Told by [RemoteConfigManager] how a fetch ended: the active values on success, the task's
 * exception on failure.
 */
interface EndedState {
    fun isSucceed(values: Map<String, FirebaseRemoteConfigValue>)

    fun isFailure(exception: Exception?)
}
