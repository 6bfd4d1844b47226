/*
 * Handles results sent back to the edit profile screen, with the kind of result picked by action.
 * The obj argument is cast unchecked to the type that action expects. Each profile change swaps
 * the fragment's profile for a modified copy.
 */
package app.navigation2

import app.theme.SelectAvatar as SelectAvatarIdAction
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment

internal class EditProfileCallback(
    private val action: Int,
    private val context: EditProfileFragment
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (action) {
            0 -> {
                (obj as String).let {
                    context.viewModel.onEvent(SelectAvatarIdAction(it))
                }
            }
            // Does nothing while the fragment has no profile.
            1 -> context.profile?.let {
                context.profile = it.copy(customisation = it.customisation.copy(excluded = obj as List<String>))
            }
            else -> {
                // The pair's first value is the age view and its second is the tous mode flag; for
                // example, (8, true) stores "8" and enables tous mode.
                val pair = obj as Pair<Int, Boolean>
                context.profile?.let {
                    context.profile = it.copy(customisation = it.customisation.copy(ageView = pair.first.toString(), tousModeEnabled = pair.second)).apply {
                        // Puts the previous profile's avatar back onto the copy.
                        avatar = it.avatar
                    }

                    context.updateAgeCard()

                    // The placeholder is shown only when neither the profile nor the selection has
                    // an avatar.
                    if (context.profile?.avatar == null && context.viewModel.selectedAvatarLiveData.value == null) {
                        context.showAvatar(context.profile?.avatarOrPlaceholder)
                    }
                }
            }
        }
    }
}
