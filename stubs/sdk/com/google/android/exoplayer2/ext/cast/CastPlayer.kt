// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2:extension-cast, not served).
// It never has a cast session: creating it throws, so MusicService keeps playback on exoplayer.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastContext

class CastPlayer private constructor(player: Player) : ForwardingPlayer(player) {

    constructor(castContext: CastContext) : this(unavailable())

    val isCastSessionAvailable: Boolean
        get() = false

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {}

    private companion object {
        fun unavailable(): Player = throw IllegalStateException("The cast extension is not available")
    }
}
