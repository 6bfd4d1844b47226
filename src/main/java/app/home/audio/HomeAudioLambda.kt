/*
 * Wraps two fragment actions in a single function object chosen by kind. Kind 0 computes a width,
 * and any other kind opens the DrabeRa screen for the current profile through the main activity.
 */
package app.home.audio

import app.navigation4.MainDirections
import app.ui.getScreenWidth
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment

class HomeAudioLambda(
    private val fragment: HomeAudioFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Three quarters of the screen width, for example 1080 gives 810; the result is 0 when the
        // fragment has no context.
        0 -> (fragment.context?.getScreenWidth() ?: 0) * 3 / 4
        else -> {
            (fragment.activity as? MainActivity)?.navigateTo(
                MainDirections.goToDrabeRa(DrabeRaContext.HOME_AUDIO, fragment.sessionManager.currentProfile),
            )
            // Unit is returned even when the activity is not a MainActivity, because the function
            // must return Any.
            Unit
        }
    }
}
