package app.playback

import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.login.FragmentActionLambda
import app.tutorial.OverlayTutorialBottomFragment
import app.tutorial.TutorialCache
import app.tutorial.TutorialDiscover
import app.ui.gone
import app.ui2.ClickThrottle
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentLoginBinding
import com.ldf.gulli.view.databinding.FragmentPersonalizationSetupBinding
import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls

/**
 * Runs one of several small actions on [target], selected by [kind]. The kinds that ran inside
 * libraries, or for screens of another version, are in DispatchRunnableLibraryKinds.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val controller = this.target as PlaybackController
                val playbackState = controller.playbackStateSource
                // With no playback state the position reads as 0.
                val position = playbackState.value?.getCurrentPosition(null) ?: 0L
                val bufferedPosition: Long? = playbackState.value?.bufferedPosition
                val mediaPosition = controller.mediaPosition.value
                // Posts only on change, so observers are not woken on every run while the position
                // stands still.
                if (mediaPosition == null || mediaPosition != position) {
                    controller.mediaPositionSource.postValue(position)
                }
                val bufferedPositionSource = controller.bufferedPositionSource
                // A null buffered position is never posted, so the last known value stays in
                // place.
                if (bufferedPositionSource.value != bufferedPosition && bufferedPosition != null) {
                    bufferedPositionSource.postValue(bufferedPosition)
                }
                // MediaControllerCallback clears updatePosition when metadata goes null or the
                // state becomes STATE_NONE, so checkPlaybackPosition is skipped after that.
                if (controller.updatePosition) {
                    controller.checkPlaybackPosition()
                }
                return
            }
            4 -> {
                // The login screen's discover tutorial (TutorialShownCoroutine posts it).
                val fragment = this.target as LoginFragment
                val btnDiscover = (fragment.binding as FragmentLoginBinding).btnDiscover
                TutorialCache.captureView(btnDiscover)
                // Without an activity the button is still captured, but no tutorial is shown.
                fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
                    OverlayTutorialBottomFragment.newInstance(TutorialDiscover)
                        .setClickActionListener { FragmentActionLambda(fragment, 0).invoke() }
                        .onDismiss { fragment.setPropertiesAndTrackScreen() }
                        .show(supportFragmentManager, null)
                }
                return
            }
            6 -> {
                (this.target as ClickThrottle).busy = false
                return
            }
            17 -> {
                // The end of the personalization setup (PersonalizationAnimationAction posts it):
                // home opens with the avatar as the shared element.
                val fragment = this.target as PersonalizationSetupFragment
                // Nothing is shown or navigated unless isSafe passes.
                if (fragment.isSafe()) {
                    val binding = fragment.binding as FragmentPersonalizationSetupBinding
                    if (fragment.configuration.hideSystemBars) {
                        fragment.parentActivity?.showSystemBars()
                    }
                    val avatarView = binding.avatarView
                    // The transition name must equal the one in the Pair, or the shared element
                    // transition finds no matching view.
                    avatarView.setTransitionName("avatarViewHome")
                    val navigatorExtras = FragmentNavigatorExtras(Pair(avatarView, "avatarViewHome"))
                    fragment.getSafeNavController()?.navigate(
                        R.id.goToHomeFromPersonalizationSetup,
                        null,
                        // Inclusive popUpTo removes that destination as well. Single-top keeps a
                        // second copy from stacking on top.
                        NavOptions.Builder().setPopUpTo(R.id.main_graph, true).setLaunchSingleTop(true).build(),
                        navigatorExtras
                    )
                }
                return
            }
            19 -> {
                (this.target as VideoPlayerControls).hideControls()
                return
            }
            20 -> {
                val btnCloseAds = (this.target as VideoPlayerControlsBinding).btnCloseAds
                btnCloseAds.gone()
                return
            }
        }
    }
}
