/*
 * Turns one callback of ParentalRootFragment into a function that takes a single untyped value, so
 * the same class can be registered for several listeners. The branch is fixed when the object is
 * built and decides both how the value is cast and which fragment or activity action runs.
 */
package app.parental.ui

import androidx.navigation.NavOptions
import app.analytics4.PianoPrivacyMode
import app.ext2.getSafeNavController
import app.navigation4.MainDirections
import app.theme.StatusBarTheme
import app.ui.openPlayStore
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment

/*
 * Callbacks of ParentalRootFragment, selected by branch:
 *   0 = open the Play Store, 1 = tutorial dismissed, 2 = go to profile choice when not locked,
 *   3 = light status bar for a given id, otherwise = privacy settings for the given privacy mode.
 */
class ParentalRootActions(
    private val fragment: ParentalRootFragment,
    private val branch: Int,
) : (Any?) -> Unit {
    /**
     * The value must have the type its branch casts to; any other type raises ClassCastException
     * before that branch's action runs.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val updateType = p1 as Int
                // Uses the package name of the fragment's own context; if the fragment has no
                // context, nothing opens.
                fragment.context?.let { it.openPlayStore(it.packageName) }
                return Unit
            }
            1 -> {
                val notifyOnceLockDown = p1 as Boolean
                // Screen properties are set and tracked before the view model is told the tutorial
                // was dismissed. The cast requires the fragment's view model to be a
                // ProfileManagementViewModel.
                fragment.setPropertiesAndTrackScreen()
                (fragment.viewModel as ProfileManagementViewModel).onTutorialDismissed()
            }
            2 -> {
                val isLocked = p1 as Boolean
                if (!isLocked) {
                    // Navigation runs only when a controller is available. The options pop the
                    // back stack up to and including the onboarding screen and stop a second
                    // profile-choice screen from being stacked on top.
                    fragment.getSafeNavController()?.let {
                        it.navigate(
                            R.id.chooseProfileFragment,
                            null,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.onboardingFragment, true)
                                .setLaunchSingleTop(true)
                                .build()
                        )
                    }
                }
                return Unit
            }
            3 -> {
                // Only a value equal to this fixed id switches the status bar to light; any other
                // value leaves it as it is.
                if ((p1 as Int) == 2131362292) {
                    fragment.setStatusBarTheme(StatusBarTheme.LIGHT)
                }
                return Unit
            }
            else -> {
                val pianoPrivacyMode = p1 as PianoPrivacyMode
                val i = pianoPrivacyMode.ordinal
                // Ordinal 0 shows the preferences screen in the current activity. Ordinals 1 and 2
                // both navigate to parental data, and only when the activity is a MainActivity.
                when (i) {
                    0 -> {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null) {
                            fragment.didomiManager.showPreference(fragmentActivity)
                        }
                    }
                    1 -> {
                        val fragmentActivity = fragment.activity
                        val mainActivity = if (fragmentActivity is MainActivity) fragmentActivity else null
                        mainActivity?.navigateTo(
                            MainDirections.goToParentalData()
                        )
                    }
                    2 -> {
                        val fragmentActivity = fragment.activity
                        val mainActivity = if (fragmentActivity is MainActivity) fragmentActivity else null
                        mainActivity?.navigateTo(
                            MainDirections.goToParentalData()
                        )
                    }
                    else -> {
                        // Any ordinal above 2 ends here with NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
