package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * An [EndedState] that only wants to know when a fetch has brought new values.
 */
interface RemoteConfigListener : EndedState {
    fun onRemoteConfigDataFetched()

    override fun isSucceed(values: Map<String, FirebaseRemoteConfigValue>) = onRemoteConfigDataFetched()

    override fun isFailure(exception: Exception?) {}
}
