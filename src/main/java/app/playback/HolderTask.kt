package app.playback

import android.app.PendingIntent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Shares two value slots between several small callbacks and builders;
 * what [first] and [second] hold depends on [kind]. Kind 0 describes the playing item to the
 * player notification. The kinds that ran inside libraries are in HolderTaskLibraryKinds.
 */
class HolderTask(
    val kind: Int,
    var first: Any?,
    var second: Any?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    constructor(
        helper: NotificationController,
        controller: MediaControllerCompat
    ) : this(0, controller, helper)

    override fun createCurrentContentIntent(
        player: Player
    ): PendingIntent? {
        return (first as MediaControllerCompat)
            .sessionActivity
    }

    override fun getCurrentContentText(player: Player): CharSequence? {
        return (first as MediaControllerCompat)
            .metadata.description.subtitle
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        (second as NotificationController).newSongCallback.invoke()

        val title: CharSequence? = (first as MediaControllerCompat)
            .metadata.description.title
        return title ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager
        .BitmapCallback
    ): Bitmap? {


        val helper = second as NotificationController


        val request = helper.glide
            .asBitmap()
            .load(
                (first as MediaControllerCompat)
                    .metadata
                    .description
                    .iconUri
            )


        // The loaded bitmap reaches the notification later through the callback. This call returns
        // whatever icon the helper already holds, possibly null.
        request.into(
            ArtworkTarget(helper, callback)
        )


        return helper.currentBitmap


    }
}
