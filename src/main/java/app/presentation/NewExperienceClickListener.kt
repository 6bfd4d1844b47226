/*
 * One listener class serves two actions of NewExperienceFragment, and actionType, fixed at
 * construction, picks the action.
 */
package app.presentation

import android.view.View
import app.ext2.navigate
import app.ext2.performHapticFeedback
import app.theme.ProfileEventObject
import com.ldf.gulli.view.presentation.ui.newexperience.NewExperienceFragment

class NewExperienceClickListener(
    private val fragment: NewExperienceFragment,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // 0: open profile creation, anything else: dispatch the profile event
            0 -> {
                // Haptic feedback fires only on the navigation branch, before navigating; the
                // event branch gives none.
                view.performHapticFeedback()
                fragment.navigate(HiltFragmentsHolder.Companion.goToCreateProfile())
            }
            else -> fragment.viewModel.dispatchEvent(ProfileEventObject)
        }
    }
}
