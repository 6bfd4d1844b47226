package app.home2

import androidx.core.view.doOnPreDraw
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

// Waits until the profile button is drawn before anchoring its tutorial to it.
fun MainHomeFragment.showProfileTutorialWhenDrawn(binding: FragmentMainHomeBinding) {
    val bottomProfile = binding.bottomProfile
    // doOnPreDraw runs once, on the next pre-draw, then removes itself.
    bottomProfile.doOnPreDraw { showTabTutorial(bottomProfile) }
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
