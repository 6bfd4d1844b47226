/*
 * Owns one SoundPoolThread with up to ten streams and queues a load for every SoundType before
 * starting it. It plays a sound only while NO_SOUND_EFFECTS is not enabled.
 */
package app.sound

import android.content.Context
import app.billing.FlagPreference
import app.billing.PreferenceStore

class SoundManager(val context: Context, private val preferenceManager: PreferenceStore) {

    private val thread = SoundPoolThread(context, 10)

    init {
        // load sounds
        for (t in SoundType.values()) {
            thread.load(t.soundId)
        }
        thread.start()
    }

    fun destroy() {
        // The unloads are queued before cancel, so the worker handles them first, since it takes
        // commands in order.
        thread.unloadAll()
        thread.cancel()
    }

    fun play(sound: SoundType, volume: Float = 1f, priority: Int = 0) {
        if (!preferenceManager.isEnabled(FlagPreference.NO_SOUND_EFFECTS)) {
            thread.play(sound.soundId, volume, priority)
        }
    }
}
