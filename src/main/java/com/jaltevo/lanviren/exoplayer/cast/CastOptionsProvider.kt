/*
 * Supplies the Cast framework options: no extra session providers, the given receiver application
 * id, no Cast media session or notification, and the receiver app stopped when the session ends.
 */
package com.jaltevo.lanviren.exoplayer.cast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

@Suppress("unused")
class CastOptionsProvider : OptionsProvider {
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        return null
    }

    override fun getCastOptions(context: Context): CastOptions {
        val builder = CastOptions.Builder()

        builder.setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID")

        val mediaOptionsBuilder = CastMediaOptions.Builder()

        // Both the Cast media session and its notification are off, so neither is created through
        // these options.
        mediaOptionsBuilder.setMediaSessionEnabled(false)
        mediaOptionsBuilder.setNotificationOptions(null)
        builder.setCastMediaOptions(mediaOptionsBuilder.build())
        builder.setStopReceiverApplicationWhenEndingSession(true)
        return builder.build()
    }
}
