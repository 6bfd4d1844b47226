// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2:extension-cast, not served).
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
