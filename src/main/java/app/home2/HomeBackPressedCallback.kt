/*
 * Handles back on the home screen. From the audio, game or current profile tab it returns to the
 * video tab, from the video tab it finishes the activity, and elsewhere it navigates up.
 */
package app.home2

import androidx.activity.OnBackPressedCallback
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import navigation.NavScreen

internal class HomeBackPressedCallback(private val fragment: MainHomeFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val currentId = fragment.navController.currentDestination?.id
        // A null destination id matches no tab, so it falls through to navigateUp.
        if (currentId != NavScreen.HOME_AUDIO.id && currentId != NavScreen.HOME_GAME.id && currentId != fragment.currentHomeProfileScreen.id) {
            if (currentId == NavScreen.HOME_VIDEO.id) {
                fragment.activity?.finish()
            } else {
                fragment.navController.navigateUp()
            }
        } else {
            fragment.binding.bottomNavigation.selectedItemId = NavScreen.HOME_VIDEO.id
            // The item is selected first, then its animation runs.
            fragment.animateMenuItem(NavScreen.HOME_VIDEO.id)
        }
    }
}
