/*
 * Acts as a callback whose behaviour is fixed by the mode given at construction. Mode 0 treats its
 * argument as an Int and switches the fragment's status bar to the light theme for one value only.
 * Any other mode casts the argument to Profile and runs the fragment's lottery behaviour in the
 * view lifecycle scope.
 */
package app.profile2

import app.ext2.getViewLifecycleScope
import app.theme.StatusBarTheme
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import kotlinx.coroutines.launch

class ChooseProfileAction(private val fragment: ChooseProfileFragment, private val mode: Int) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 is a view id; this one needs the light status bar
                if (p1 as Int == 2131362292) {
                    fragment.setStatusBarTheme(StatusBarTheme.LIGHT)
                }
            }
            else -> {
                // Any argument that is not a Profile makes this cast throw ClassCastException.
                val profile = p1 as Profile

                // When the scope getter yields null, nothing is launched and the profile is
                // dropped without notice.
                fragment.getViewLifecycleScope()?.launch {
                    fragment.launchLotteryBehaviour(profile)
                }
            }
        }
    }

}
