/*
 * Builds one ExoPlayer PlayerNotificationManager for a media session and switches its transport
 * buttons as playback state changes. The notification id, the channel and the small icon come from
 * the app's notification settings. A HolderTask made from this controller and a
 * MediaControllerCompat acts as the description adapter. showNotification attaches a Player and
 * turns the buttons on, hideNotification turns them off and detaches the player, and setPlayingAd
 * toggles the same button group while the player stays attached. All three change the single
 * shared manager, so whichever runs last decides what the notification shows.
 */
package app.playback

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC
import app.lanviren.LanviRen
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationController(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    val glide : com.bumptech.glide.RequestManager,
    val newSongCallback : () -> Unit
) {
    private val notificationManager: PlayerNotificationManager
    /**
     * Nothing in this class assigns it, so it stays null until code holding this controller sets
     * it.
     */
    var currentBitmap:Bitmap? = null

    init {
        // This controller is built on the same token that is later given to the manager, and only
        // the HolderTask receives it.
        val mediaController = MediaControllerCompat(context, sessionToken)
        val notificationSetting = LanviRen.get().settings.notificationSetting
        // The notification id and channel id are fixed here for the manager's lifetime, and the
        // importance, name and description set next apply to that channel.
        val builder = PlayerNotificationManager.Builder(context , notificationSetting.notificationId , notificationSetting.notificationChannelId)
        builder.setChannelImportance(notificationSetting.notificationImportance.id)
        builder.setChannelNameResourceId(notificationSetting.notificationChannelName)
        builder.setChannelDescriptionResourceId(notificationSetting.notificationChannelDescription)
        // `this` is handed over before notificationManager is assigned, so HolderTask must not
        // reach the manager while it is being constructed.
        builder.setMediaDescriptionAdapter(HolderTask(this , mediaController))
        builder.setNotificationListener(notificationListener)
        notificationManager = builder.build()

        // These setters run only after build(), because they act on the built manager and not on
        // the builder.
        notificationManager.setSmallIcon(notificationSetting.smallIcon)
        notificationManager.setMediaSessionToken(sessionToken)
        notificationManager.setVisibility(VISIBILITY_PUBLIC)
        // By default the full view shows play/pause, rewind, previous, fast forward and next with
        // no stop button, while the compact view keeps previous and next but drops rewind and fast
        // forward.
        notificationManager.setUseChronometer(true)
        notificationManager.setUsePlayPauseActions(true)
        notificationManager.setUseStopAction(false)
        notificationManager.setUseRewindAction(true)
        notificationManager.setUsePreviousAction(true)
        notificationManager.setUseFastForwardAction(true)
        notificationManager.setUseNextAction(true)
        notificationManager.setUsePreviousActionInCompactView(true)
        notificationManager.setUseNextActionInCompactView(true)
        notificationManager.setUseRewindActionInCompactView(false)
        notificationManager.setUseFastForwardActionInCompactView(false)
    }

    /**
     * Calling setPlayer(null) is what takes the notification down. showNotification later
     * overwrites every flag cleared here, and the compact rewind and fast-forward flags keep their
     * false value from init.
     */
    fun hideNotification(){
        notificationManager.setUseChronometer(false)
        notificationManager.setUsePlayPauseActions(false)
        notificationManager.setUseRewindAction(false)
        notificationManager.setUsePreviousAction(false)
        notificationManager.setUseFastForwardAction(false)
        notificationManager.setUseNextAction(false)
        notificationManager.setUsePreviousActionInCompactView(false)
        notificationManager.setUseNextActionInCompactView(false)
        notificationManager.setPlayer(null)
        notificationManager.invalidate()


    }

    /**
     * For playingAd = true, doIt is false, so the chronometer and the six transport buttons are
     * hidden. With false they return. The player stays attached, and invalidate() rebuilds the
     * visible notification with the new flags.
     */
    fun setPlayingAd(playingAd:Boolean){
        val doIt = !playingAd
        notificationManager.setUseChronometer(doIt)
        notificationManager.setUsePlayPauseActions(doIt)
        notificationManager.setUseRewindAction(doIt)
        notificationManager.setUsePreviousAction(doIt)
        notificationManager.setUseFastForwardAction(doIt)
        notificationManager.setUseNextAction(doIt)
        notificationManager.setUsePreviousActionInCompactView(doIt)
        notificationManager.setUseNextActionInCompactView(doIt)
        notificationManager.invalidate()
    }

    /**
     * This enables the same group that setPlayingAd(false) enables. Attaching the player is what
     * makes the manager post the notification, so there is no explicit invalidate here.
     */
    fun showNotification(player: Player) {
        notificationManager.setUseChronometer(true)
        notificationManager.setUsePlayPauseActions(true)
        notificationManager.setUseRewindAction(true)
        notificationManager.setUsePreviousAction(true)
        notificationManager.setUseFastForwardAction(true)
        notificationManager.setUseNextAction(true)
        notificationManager.setUsePreviousActionInCompactView(true)
        notificationManager.setUseNextActionInCompactView(true)
        notificationManager.setPlayer(player)

    }

}
