/*
 * Glide target that receives a loaded artwork bitmap, keeps it on the notification controller and
 * passes it to the player notification's bitmap callback; clearing the load changes nothing.
 */
package app.playback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ArtworkTarget(private val holder: NotificationController, private val callback: PlayerNotificationManager.BitmapCallback) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The controller already holds this bitmap by the time the notification callback runs.
        holder.currentBitmap = resource
        callback.onBitmap(resource)
    }
}
