/*
 * Waits 400 ms, then records in the view model that the game-tab tutorial was shown, then posts
 * BottomBarPostAction(5) onto the game tab.
 */
package app.home2

import app.ext2.isSafe
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import kotlinx.coroutines.delay

suspend fun MainHomeFragment.GameTabTutorial() {
    delay(400L)

    viewModel.onGameTabTutorialShown()

    // A null result counts as unsafe, and the tutorial is already recorded as shown.
    if (isSafe() != true) return

    val binding = binding as FragmentMainHomeBinding
    binding.bottomGame.post(
        BottomBarPostAction(
            5,
            binding,
            this
        )
    )

}
