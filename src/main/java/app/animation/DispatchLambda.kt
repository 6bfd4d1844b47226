/*
 * Routes a one-argument callback to one of many screen-level actions. The action is picked by the
 * case number captured with a target object when the DispatchLambda is built. invoke casts both
 * the target and the incoming value to the types that case expects, then updates a fragment's
 * binding, view model, navigation or a listener. Cases 0–1, 8–10 and 26–27 are handed to
 * HomeDispatchLambda, AdDispatchLambda and SearchDispatchLambda, which get the same target and
 * case number; the rest run inline. Nothing is kept between calls beyond the two constructor
 * values.
 */
package app.animation

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drabera.NavigationActions
import app.analytics4.ChooseAgeRestriction
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoTrackClickEvent
import app.analytics4.ToggleButton
import app.billing.DeeplinkListener
import app.billing.NetworkListener
import app.billing.NetworkManager
import app.blocks.ContentItem
import app.profile2.MarginsApplier
import app.ui.viewholder.DownloadViewModel
import app.ext2.applyToAllConstrainSets
import app.ext2.dispatchToBackstack
import app.ext2.enableCollapsingScroll
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.navigate
import app.findaddress.FindAddressViewModel
import app.findaddress.delayedSearch
import app.logging.loge
import app.personalization.PersonalizationAnimationAction
import app.presentation.HiltFragmentsHolder
import app.result.ListResult2.Loading
import app.result.ListResult2 as UiState
import app.theme.StatusBarTheme
import app.tutorial.TopLeftTutorialFragment
import app.tutorial.TopRightTutorialFragment
import app.ui.gone
import app.ui.visible
import changeemail.ChangeEmailBottomSheet
import countryselect.CountrySearchCoroutine
import countryselect.CountrySelectViewModel
import com.ldf.gulli.view.databinding.FragmentEditProfileBinding
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialTopLeftBinding
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialTopRightBinding
import com.ldf.gulli.view.databinding.FragmentSearchBinding
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.gulli.view.domain.model.EmailNotMatching
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.InvalidOldEmail
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.User
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import com.ldf.gulli.view.presentation.ui.home.profile.notconnected.HomeProfileNotConnectedFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.newexperience.NewExperienceFragment
import com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor.ChooseClassicColorFragment
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import com.ldf.gulli.view.presentation.ui.personalization.themepreview.ThemePreviewFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment
import kotlinx.coroutines.launch

/**
 * Single-argument callback that runs one of several actions, chosen by [caseId],
 * against the captured [target].
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * The result is Unit for most cases. Case 14 returns the view model's validation LiveData, and cases 18 and
     * 23 return whatever their call returns. Each case casts target and o to fixed types, so a
     * caseId paired with the wrong objects throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        val target = this.target
        // when is used as an expression, so every branch must yield a value, and branches with no
        // natural result end with Unit.
        return when (caseId) {
            // The home tabs' cases run in HomeDispatchLambda, which the home tabs use alone.
            0, 1 -> HomeDispatchLambda(target, caseId).invoke(o)
            2 -> {
                // Only false navigates to login; true leaves the screen as it is.
                if (!(o as Boolean)) {
                    (target as NewExperienceFragment).navigate(HiltFragmentsHolder.Companion.goToLogin())
                }
                Unit
            }
            3 -> {
                val uiState = o as UiState<*>
                val sheet = target as ChangeEmailBottomSheet
                val binding = sheet.binding
                // Loading clears all three field errors so stale messages from an earlier failure
                // don't linger while the request runs; Success and Failure both stop the button's
                // loading state.
                when (uiState) {
                    is Loading -> {
                        binding.inputNewEmail.removeError()
                        binding.inputOldEmail.removeError()
                        binding.inputValidateNewEmail.removeError()
                        binding.btnValidate.isLoading = true
                    }
                    is UiState.Success -> {
                        binding.btnValidate.isLoading = false
                        sheet.toaster.shortToast(sheet.getString(2132017772))
                        // The Success payload is cast to User. With no emailListener set the new
                        // email is not reported, but the sheet is still dismissed.
                        sheet.emailListener?.invoke((uiState.data as User).email)
                        // dismissAllowingStateLoss lets the dismissal go ahead even after the
                        // sheet's state has been saved.
                        sheet.dismissAllowingStateLoss()
                    }
                    is UiState.Failure -> {
                        binding.btnValidate.isLoading = false
                        // errors may be null, in which case no message is shown but the button is
                        // still re-enabled. Each error goes to the field it concerns, so an
                        // EmailNotMatching error marks both the new-email field and its
                        // confirmation field.
                        uiState.errors?.forEach { error ->
                            when (error) {
                                is InvalidOldEmail -> binding.inputOldEmail.displayError(error.message?.asString(sheet.context))
                                is InvalidEmailError -> when (error.viewId) {
                                    // viewId picks the field; an InvalidEmailError with any other
                                    // id shows nothing.
                                    2131362543 -> binding.inputNewEmail.displayError(error.message?.asString(sheet.context))
                                    2131362545 -> binding.inputOldEmail.displayError(error.message?.asString(sheet.context))
                                }
                                is EmailNotMatching -> {
                                    binding.inputNewEmail.displayError(error.message?.asString(sheet.context))
                                    binding.inputValidateNewEmail.displayError(error.message?.asString(sheet.context))
                                }
                                is ApiError -> if (error.key == "la_user.registration.email.already_used") {
                                    // Reached only for the already-used key; an ApiError with any
                                    // other key shows nothing, because its branch matches before
                                    // the toast fallback.
                                    binding.inputNewEmail.displayError(error.message?.asString(sheet.context))
                                }
                                else -> sheet.toaster.shortToast(
                                    error.message?.asString(sheet.context) ?: sheet.getString(2132017702)
                                )
                            }
                        }
                    }
                }
                Unit
            }
            // The Episode passed in is handed to the download manager to delete its local file.
            4 -> {
                (target as DownloadViewModel).downloadManager.deleteLocalFile(o as Episode)
                Unit
            }
            // o is the chosen color as an Int, which the view model records as the selection.
            5 -> {
                (target as ChooseClassicColorFragment).viewModel.selectColor(o as Int)
                Unit
            }
            6 -> {
                // Only true acts: the pending timer is cancelled and cleared so it cannot fire
                // later, then the animation action is built.
                if (o as Boolean) {
                    val fragment = target as PersonalizationSetupFragment
                    fragment.timer?.cancel()
                    fragment.timer = null
                    // If isSafe returns false the timer is still stopped, but animationAction
                    // keeps its previous value.
                    if (fragment.isSafe()) {
                        fragment.animationAction = PersonalizationAnimationAction(fragment, fragment.binding)
                    }
                }
                Unit
            }
            7 -> {
                val uiState = o as UiState<*>
                val fragment = target as ThemePreviewFragment
                // Loading shows the button's loading state, and Failure clears it and shows a
                // short toast.
                when (uiState) {
                    is Loading -> fragment.binding.btnSet.isLoading = true
                    is UiState.Success -> {
                        // The view model has already applied the theme. Passing true also removes
                        // destination 2131362806 itself. The button is not reset here because the
                        // screen is left.
                        fragment.getSafeNavController()?.popBackStack(2131362806, true, false)
                    }
                    is UiState.Failure -> {
                        fragment.binding.btnSet.isLoading = false
                        fragment.toaster.show(2132017700, Toast.LENGTH_SHORT)
                    }
                }
                Unit
            }
            // The ad cases run in AdDispatchLambda, which the podcast ad manager uses alone.
            8, 9, 10 -> AdDispatchLambda(target, caseId).invoke(o)
            // Stops playback through the activity's media transport controls.
            11 -> {
                (target as MainActivity).musicServiceConnection.transportControls.stop()
                Unit
            }
            // Triggers the birthdate input held by the captured edit-profile binding.
            12 -> {
                (target as FragmentEditProfileBinding).inputBirthdate.trigger()
                Unit
            }
            13 -> {
                (target as PelneFenFragment).viewLifecycleOwner
                Unit
            }
            14 -> {
                // Assigning value rather than posting updates the LiveData at once, so this case
                // must run on the main thread.
                val input = o as String
                val viewModel = target as PelneFenViewModel
                // The view model validates the input itself: resultLiveData follows inputLiveData.
                viewModel.inputLiveData.value = input
                viewModel.resultLiveData
            }
            // o is the adapter position, and the list scrolls there with animation.
            15 -> {
                (target as RecyclerView).smoothScrollToPosition(o as Int)
                Unit
            }
            16 -> {
                val event = o as UiState<*>
                val fragment = target as DrabeRaFragment
                when (event) {
                    is UiState.Success -> {
                        // The analytics event is sent only when the profile argument exists and is
                        // the current profile.
                        val profile = fragment.args.profile
                        if (profile != null && profile.isCurrentProfile) {
                            val ageView = event.data as AgeView
                            // position is the chosen AgeView's index in enum order, and
                            // is_limit_age is the inverse of tous mode, so with tous mode off it
                            // is reported as true.
                            fragment.pianoAnalytics.trackClickEvent(
                                PianoTrackClickEvent(
                                    ClickContext.ACTION,
                                    ChooseAgeRestriction,
                                    ClickArea.BODY,
                                    ToggleButton,
                                    customProperties = mapOf(
                                        Pair("is_limit_age", !fragment.isTousModeEnabled),
                                        Pair("type_vision", ageView.age.toString())
                                    ),
                                    position = AgeView.entries.indexOf(ageView)
                                )
                            )
                        }
                        // Where the screen goes next depends on how it was opened.
                        when (fragment.contextType) {
                            DrabeRaContext.EDIT_PROFILE -> {
                                val navController = fragment.getSafeNavController()
                                if (navController != null) {
                                    // The chosen age and the tous flag are sent as a Pair under
                                    // the STATE_AGE_SELECTOR key, then this screen is popped;
                                    // without a NavController neither happens.
                                    navController.dispatchToBackstack(
                                        "STATE_AGE_SELECTOR",
                                        Pair((event.data as AgeView).age, fragment.isTousModeEnabled)
                                    )
                                    navController.popBackStack()
                                }
                            }
                            DrabeRaContext.CREATE_PROFILE_ONBOARDING -> fragment.navigate(NavigationActions.Companion.goToHome())
                            // Pops back to destination 2131362798 but keeps that destination on
                            // the stack, because inclusive is false.
                            DrabeRaContext.CREATE_PROFILE_PARENTAL ->
                                fragment.getSafeNavController()?.popBackStack(2131362798, false, false)
                            else -> fragment.getSafeNavController()?.popBackStack()
                        }
                    }
                    is UiState.Failure -> fragment.binding.progress.gone()
                    is Loading -> fragment.binding.progress.visible()
                }
                Unit
            }
            17 -> {
                // Only this one id switches the status bar to the light theme; any other id leaves
                // it unchanged.
                if (o as Int == 2131362292) {
                    (target as ValbeTixFragment).setStatusBarTheme(StatusBarTheme.LIGHT)
                }
                Unit
            }
            // Returns the item's computed height, measured with the captured Context.
            18 -> (o as ContentItem).calculateHeight(target as Context)
            19 -> {
                val insets = o as Insets
                (target as FragmentSearchBinding).root.applyToAllConstrainSets(MarginsApplier(3, insets))
                Unit
            }
            20 -> {
                val insets = o as Insets
                // Binds the fragment's existing view on each call and pads only the container's
                // bottom. For example, a bottom inset of 48 pixels gives 48 bottom padding, with
                // the other three sides set to 0. requireView throws if the view does not exist
                // yet.
                FragmentOverlayTutorialTopLeftBinding.bind((target as TopLeftTutorialFragment).requireView()).container.setPadding(0, 0, 0, insets.bottom)
                Unit
            }
            21 -> {
                val insets = o as Insets
                // Same as case 20, but for the top-right overlay.
                FragmentOverlayTutorialTopRightBinding.bind((target as TopRightTutorialFragment).requireView()).container.setPadding(0, 0, 0, insets.bottom)
                Unit
            }
            // Forwards o to the captured function and discards its result.
            22 -> {
                (target as (Any?) -> Any?).invoke(o)
                Unit
            }
            // Returns whatever applyWindowInsets returns.
            23 -> (target as SolrevexFragment<*, *>).applyWindowInsets(o as Insets)
            // Here the target is the deeplink String, and o is the listener that receives it.
            24 -> {
                (o as DeeplinkListener).onDeeplinkReceived(target as String)
                Unit
            }
            25 -> {
                // Reports the manager's current Wi-Fi and cellular flags to the listener passed
                // in; both are read at the time of the call.
                val manager = target as NetworkManager
                (o as NetworkListener).onNetworkChanged(manager.isOnWifi, manager.isOnCellular)
                Unit
            }
            // o is cast to String before delegation, so a value of another type fails here rather
            // than inside SearchDispatchLambda.
            26, 27 -> SearchDispatchLambda(target, caseId).invoke(o as String)
            else -> {
                // Any caseId outside 0 to 27 lands here, not only 29.
                val newProgram = o as Program?
                val fragment = target as DetailsAudioFragment
                // The program already held is compared with the new one to choose between first
                // setup, refresh and leaving the screen.
                val currentProgram = fragment.program
                when {
                    currentProgram == null && newProgram == null -> {
                        // With neither program there is nothing to show, so a toast is displayed
                        // and the screen is popped.
                        fragment.toaster.show(2132017700, Toast.LENGTH_SHORT)
                        fragment.getSafeNavController()?.popBackStack()
                    }
                    currentProgram == null -> {
                        // first init of the screen
                        fragment.pageIndex = 0
                        // newProgram is non-null here, because the case where both are null was
                        // caught above; pageIndex is reset before the delayed UI is launched.
                        fragment.program = newProgram
                        fragment.launchDelayedUI()
                    }
                    newProgram != null -> {
                        // A later non-null program replaces the current one and rebuilds the
                        // season tabs, while a later null keeps the current program unchanged.
                        fragment.program = newProgram
                        fragment.updateSeasonTabs()
                    }
                    else -> Unit
                }
                Unit
            }
        }
    }
}
