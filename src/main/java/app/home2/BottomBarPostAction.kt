/*
 * Runs one bottom bar task once posted to a button: it either snapshots a button into the
 * fragment's drawable cache or opens a tutorial dialog whose click and dismissal call back into
 * the fragment and its view model.
 */
package app.home2

import app.tutorial.BottomRightTutorialFragment
import app.tutorial.OverlayTutorialImageFragment
import app.tutorial.TutorialCache
import app.tutorial.TutorialStep
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

// Actions 0-3 cache a bitmap of a bottom bar button; 4, 5 and the rest show the audio, game and profile tutorials.
internal class BottomBarPostAction(private val action: Int, private val binding: FragmentMainHomeBinding, private val fragment: MainHomeFragment) : Runnable {

    override fun run() {
        when(action) {
            // A button with zero width or height is skipped, which leaves any earlier cached
            // drawable in place.
            0 -> if (binding.bottomVideo.height > 0 && binding.bottomVideo.width > 0) {
                // The drawable is keyed by view id and later serves as the background of the
                // overlay built in bottomBarOverlayAnimation.
                fragment.bottomBarViews[binding.bottomVideo.id] = fragment.toBitmapDrawable(binding.bottomVideo)
            }
            1 -> if (binding.bottomAudio.height > 0 && binding.bottomAudio.width > 0) {
                fragment.bottomBarViews[binding.bottomAudio.id] = fragment.toBitmapDrawable(binding.bottomAudio)
            }
            2 -> if (binding.bottomProfile.height > 0 && binding.bottomProfile.width > 0) {
                fragment.bottomBarViews[binding.bottomProfile.id] = fragment.toBitmapDrawable(binding.bottomProfile)
            }
            3 -> if (binding.bottomGame.height > 0 && binding.bottomGame.width > 0) {
                fragment.bottomBarViews[binding.bottomGame.id] = fragment.toBitmapDrawable(binding.bottomGame)
            }
            4 -> {
                // The button is captured even when the activity is gone and no dialog is shown.
                TutorialCache.captureView(binding.bottomAudio)
                fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
                    OverlayTutorialImageFragment.newInstance(TutorialStep.TutorialHomeAudio(fragment.getCurrentScreenChapter())).apply {
                        // A click opens this tab; a dismissal lets the next tab tutorial show.
                        setClickActionListener { fragment.clickAudioTab(this@BottomBarPostAction.binding) }
                        onDismiss { fragment.viewModel.onTabTutorialDismissed() }
                    }.show(supportFragmentManager, null)
                }
            }
            5 -> {
                TutorialCache.captureView(binding.bottomGame)
                fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
                    OverlayTutorialImageFragment.newInstance(TutorialStep.TutorialHomeGame(fragment.getCurrentScreenChapter())).apply {
                        // This uses the same wiring as the audio step, but the click opens the
                        // game tab.
                        setClickActionListener { fragment.clickGameTab(this@BottomBarPostAction.binding) }
                        onDismiss { fragment.viewModel.onTabTutorialDismissed() }
                    }.show(supportFragmentManager, null)
                }
            }
            else -> {
                TutorialCache.captureView(binding.bottomProfile)
                fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
                    BottomRightTutorialFragment.newInstance(TutorialStep.TutorialHomeProfile(fragment.getCurrentScreenChapter())).apply {
                        setClickActionListener { fragment.clickProfileTab(this@BottomBarPostAction.binding) }
                        onDismiss { fragment.viewModel.onTabTutorialDismissed() }
                    }.show(supportFragmentManager, null)
                }
            }
        }
    }
}
