/*
 * Runs one of three fragment actions as a no-argument function, chosen by kind at construction.
 * The result is typed Any, so callers must cast it to what their kind produces.
 */
package view.hilt

import app.home2.AppNavigator
import app.ui.getScreenWidth
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment

// kind 0: three quarters of the screen width, 1: track the screen, otherwise: open the age selector
internal class HomeGameAction(
    private val fragment: HomeGameFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Integer division truncates, so a width of 1081 gives 810. A missing context gives 0.
            0 -> (fragment.context?.getScreenWidth() ?: 0) * 3 / 4
            1 -> fragment.setPropertiesAndTrackScreen()
            else -> {
                (fragment.activity as? MainActivity)?.navigateTo(
                    AppNavigator().goToDrabeRa(DrabeRaContext.HOME_GAME, fragment.sessionManager.currentProfile)
                )
                Unit
            }
        }
    }

}
