/*
 * Handles observed values for the exclude-program fragment and picks its behaviour from the type
 * code given at construction. Code 0 treats the value as the program list state: it toggles the
 * progress view and fills the adapter, but only while the fragment passes isSafe. Code 1 treats
 * the value as the save result: it drives the validate button's loading state and, on success,
 * hands the profile's excluded programs to dispatchToBackstack before popping the screen. Any
 * other code treats the value as a destination id. Each branch casts the value unchecked, so a
 * value that does not match its code throws ClassCastException.
 */
package app.exclude

import app.ext2.dispatchToBackstack
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.theme.StatusBarTheme
import app.ui.gone
import app.ui.visible
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentExcludeProgramBinding
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.gulli.view.presentation.ui.profile.edit.exclude.ExcludeProgramFragment

class ExcludeProgramStateObserver(
    private val fragment: ExcludeProgramFragment,
    private val type: Int,
) : (Any?) -> Any? {

    private operator fun invoke(state: ListResult<*>): Any? {
        return when (state) {
            is ListResult.Success -> {
                (fragment.binding as FragmentExcludeProgramBinding).btnValidate.isLoading = false
                // A success whose data is not a Profile returns null early, which leaves the
                // screen open with the button no longer loading.
                val profile = state.data as? Profile ?: return null
                // The dispatch runs before popBackStack, so the excluded list is sent while this
                // screen is still on the stack.
                fragment.getSafeNavController()?.dispatchToBackstack(
                    "STATE_EXCLUDED_PROGRAMS",
                    profile.customisation.excluded,
                )
                val navController = fragment.getSafeNavController()
                navController?.popBackStack()
            }
            is LoadingState -> {
                (fragment.binding as FragmentExcludeProgramBinding).btnValidate.isLoading = true
                Unit
            }
            is ListResult.Failure -> {
                (fragment.binding as FragmentExcludeProgramBinding).btnValidate.isLoading = false
                // Shows the first error's message, and falls back to the unknown_error string when
                // errors is null or empty or the first message is null.
                fragment.toaster.shortToast(
                    state.errors?.firstOrNull()?.message?.asString(fragment.context)
                        ?: fragment.getString(
                            com.ldf.gulli.view.R.string
                                .unknown_error,
                        ),
                )
                Unit
            }
        }
    }

    override operator fun invoke(param1: Any?): Any? {
        when(type){
            0 -> {
                val stateResource = param1 as ListResult<List<ExcludeProgramItemView>>
                // Unlike code 1, list updates are dropped entirely while isSafe is false.
                if (fragment.isSafe()) {
                    when (stateResource) {
                        is ListResult.Success -> with(fragment.binding as FragmentExcludeProgramBinding) {
                            progress.gone()
                            fragment.adapter.submitList(stateResource.data)
                        }
                        is ListResult.Failure -> with(fragment.binding as FragmentExcludeProgramBinding) {
                            progress.gone()
                            // A failure with no message shows no toast here, whereas the save path
                            // falls back to unknown_error.
                            stateResource.errors?.firstOrNull()?.message?.let {
                                fragment.toaster.shortToast(it.asString(fragment.context))
                            }
                        }
                        is LoadingState -> with(fragment.binding as FragmentExcludeProgramBinding) { progress.visible() }
                    }
                }
                return Unit
            }
            1 -> return invoke(param1 as ListResult<*>)
            else ->{
                // Only the goToEditProfileFragment destination switches the status bar to the
                // light theme; other ids do nothing.
                if((param1 as Int)==R.id.goToEditProfileFragment){
                    fragment.setStatusBarTheme(StatusBarTheme.LIGHT)
                }
                return Unit
            }
        }
    }
}
