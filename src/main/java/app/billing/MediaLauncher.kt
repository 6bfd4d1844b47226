/*
 * Starts the audio player, game and video player activities from a FragmentActivity, each first
 * broadcasting BROADCAST_KILL_PIP through LocalBroadcastManager. Only the video paths go through
 * checkLoginAndRun. That check blocks playback and shows OutOfTimeBottomSheet for a logged-in user
 * whose profile is missing or cannot play content. Every launcher returns null and does nothing
 * when the activity is null.
 */
package app.billing

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.personalization.DispatchingAction
import app.profile3.ProfileSessionManager
import app.sheets.OutOfTimeBottomSheet
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.GradientColors
import com.ldf.solrevex.view.domain.model.canPlayContent
import com.ldf.gulli.view.presentation.ui.game.GameActivity
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import kotlinx.coroutines.launch

class MediaLauncher(
    private val session: ProfileSessionManager
) {
    fun checkLoginAndRun(activity: FragmentActivity, toExecute: () -> Unit) {
        // A logged-out user skips the profile check and goes straight to the launch.
        if (session.isLoggedIn) {
            val profile = session.currentProfile
            if (profile == null || !profile.canPlayContent()) {
                OutOfTimeBottomSheet().show(activity.supportFragmentManager, "OutOfTimeBottomSheet")
                return
            }
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("BROADCAST_KILL_PIP"))
        // The refresh is launched without waiting, so toExecute runs before it finishes.
        activity.lifecycleScope.launch {
            session.refreshCurrentProfile(true)
        }
        toExecute()
    }

    fun launchAudioPlayer(activity: FragmentActivity?, colors: GradientColors? = null): Unit? {
        return activity?.let {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("BROADCAST_KILL_PIP"))
            // Null colors are still put into the bundle under ARG_PROGRAM_COLORS.
            val bundle = bundleOf(Pair("ARG_PROGRAM_COLORS", colors))
            Intent(it, AudioPlayerActivity::class.java).apply {
                putExtras(bundle)
            }.let { intent ->
                it.startActivity(intent)
            }
        }
    }

    fun launchGame(activity: FragmentActivity?, game: Game): Unit? {
        return activity?.let {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("BROADCAST_KILL_PIP"))
            val mBundle = Bundle()
            // The Game travels as a Parcelable extra under the key gameKey.
            mBundle.putParcelable("gameKey", game)
            Intent(it, GameActivity::class.java).apply {
                putExtras(mBundle)
            }.let { intent ->
                it.startActivity(intent)
            }
        }
    }

    fun launchVideoPlayer(
        activity: FragmentActivity?,
        playerLauncher: ActivityResultLauncher<Intent>,
        videoPlayerContent: Parcelable
    ): Unit? {
        return activity?.let {
            // This overload is for callers holding an ActivityResultLauncher. The content and
            // launcher are bound into the action that checkLoginAndRun runs.
            checkLoginAndRun(activity, WorkerActionRunner(videoPlayerContent, playerLauncher, it, 1) as () -> Unit)
        }
    }

    fun launchVideoPlayer(activity: FragmentActivity?, videoPlayerContent: Parcelable): Unit? {
        return activity?.let {
            checkLoginAndRun(activity, DispatchingAction(4, videoPlayerContent, activity))
        }
    }
}
