package app.home2

import androidx.core.view.doOnPreDraw
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

// Once the profile button's avatar is loaded, waits until it is drawn before starting the
// postponed shared-element enter transition.
fun MainHomeFragment.startTransitionWhenDrawn(binding: FragmentMainHomeBinding) {
    val bottomProfile = binding.bottomProfile
    // doOnPreDraw runs once, on the next pre-draw, then removes itself.
    bottomProfile.doOnPreDraw { MainHomeFragment.PostponedTransitionRunner(it, this).run() }
}

/**
 * Routes through clickBottomBar, the same path as a real tap on the tab.
 */
fun MainHomeFragment.clickAudioTab(binding: FragmentMainHomeBinding) {
    clickBottomBar(binding.bottomAudio)
}

fun MainHomeFragment.clickGameTab(binding: FragmentMainHomeBinding) {
    clickBottomBar(binding.bottomGame)
}

fun MainHomeFragment.clickProfileTab(binding: FragmentMainHomeBinding) {
    clickBottomBar(binding.bottomProfile)
}
