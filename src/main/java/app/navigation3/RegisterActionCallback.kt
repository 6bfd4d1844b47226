/*
 * Wraps one registration action as a no-argument function, chosen by index. Most branches record a
 * click on the fragment before moving on.
 */
package app.navigation3

import app.analytics4.AlreadyAccount
import app.analytics4.Discover
import app.analytics4.Skip
import app.ext2.getSafeNavController
import app.ext2.navigate
import app.navigation4.MainDirections
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.register.RegisterFragment

class RegisterActionCallback(private val fragment: RegisterFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Index 0 tracks and opens discovery, and index 1 tracks and then goes to login. Index 2
        // only tracks and does not navigate.
        when (index) {
            0 -> {
                fragment.trackPopUpClick(Discover)
                fragment.navigate(MainDirections.goToDrabeRa(DrabeRaContext.DISCOVER))
            }
            1 -> {
                fragment.trackPopUpClick(AlreadyAccount)
                // From inside the app the flow moves forward to login. Otherwise it returns to the
                // previous screen, and nothing happens if no nav controller is found.
                if (fragment.args.fromApp) {
                    fragment.navigate(RegisterConstants.Companion.goToLogin())
                } else {
                    fragment.getSafeNavController()?.popBackStack()
                }
            }
            2 -> {
                fragment.trackPopUpClick(Skip)
            }
            else -> fragment.setPropertiesAndTrackScreen()
        }
    }
}
