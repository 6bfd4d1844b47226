/*
 * One Observer class serves three kinds of value from a PelneFenFragment, chosen by the type given
 * at construction: 0 shows a security literal, 1 reflects typed input, and any other number
 * handles validation results. Each branch casts the emitted value to the type it expects, so an
 * instance attached to the wrong feed fails with a ClassCastException. Validation results switch
 * the error display on and off. They also trigger navigation, gated by the fragment's
 * isFirstAttach flag and chosen from the destination argument and the session state.
 */
package app.pelnefen

import androidx.lifecycle.Observer
import app.ext2.navigate
import app.ext2.shake
import app.ui.invisible
import app.ui.visible
import app.ui.visibleIf
import android.view.View
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.ChildSecurity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenInitialState
import com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenRejectedState
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenValidState
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity

class PelneFenObserver(private val fragment: PelneFenFragment, private val type: Int) : Observer<Any?> {
    // type selects which of the fragment's observed values this instance handles
    override fun onChanged(any: Any?) {
        when (type) {
            0 -> {
                fragment.binding.tvLiteralNumber.text = (any as ChildSecurity).literal
                // The observer removes itself after the first value, so the literal is set once
                // even if securityCodeLiveData emits again.
                fragment.viewModel.securityCodeLiveData.removeObserver(this)
            }
            1 -> {
                val input = any as String
                // The erase button shows only while the input is non-empty, and the whole input
                // string is passed to the code display on each change.
                fragment.binding.btnErase.visibleIf(input.isNotEmpty())
                fragment.binding.securityCodeDisplay.onInput(input)
            }
            else -> {
                when (any as PelneFenViewModel.ValidationResult) {
                    PelneFenValidState -> {
                        // The flag is cleared before navigating, so later valid emissions on
                        // this fragment never navigate a second time.
                        if (fragment.isFirstAttach) {
                            fragment.isFirstAttach = false
                            // Only PARENTAL and SOLREVEX_MAX go to a fixed screen; every other
                            // destination, including the LOGIN default, picks its target from the
                            // session.
                            when (fragment.args.withDestination) {
                                PelneFenDestination.PARENTAL -> fragment.navigate(ActionDirections.Companion.goToParental())
                                PelneFenDestination.SOLREVEX_MAX -> fragment.navigate(ActionDirections.Companion.goToZenneMex())
                                else -> {
                                    when {
                                        // A signed-in user without a profile goes to the
                                        // new-experience screen, a signed-in user with a profile
                                        // goes to personalization setup, and no user goes to
                                        // login.
                                        fragment.sessionManager.user.value != null && !fragment.sessionManager.hasProfile -> fragment.navigate(ActionDirections.Companion.goToNewExperience())
                                        // The screenshot is requested before navigating, and is
                                        // skipped when the host activity is not a SolrevexActivity.
                                        fragment.sessionManager.user.value != null -> {
                                            (fragment.activity as? SolrevexActivity<*>)?.takeScreenShot()
                                            fragment.navigate(ActionDirections.Companion.goToPersonalizationSetup())
                                        }
                                        else -> fragment.navigate(ActionDirections.Companion.goToLogin())
                                    }
                                }
                            }
                        }
                    }
                    PelneFenRejectedState.INSTANCE -> {
                        val berror = fragment.binding.tvError
                        // When a rejection arrives while the error is already showing, only the
                        // shake plays. The first rejection instead changes the erase icon, marks
                        // the display as errored and shows the message.
                        if (berror.visibility == View.VISIBLE) {
                            berror.shake()
                        } else {
                            fragment.binding.btnErase.setImage(R.drawable.ic_erase)
                            fragment.binding.securityCodeDisplay.onError()
                            berror.visible()
                        }
                    }
                    // Undoes the rejected branch: the blue erase icon returns, the display's error
                    // is cleared and the message is hidden.
                    PelneFenInitialState.INSTANCE -> {
                        fragment.binding.btnErase.setImage(R.drawable.ic_erase_blue)
                        fragment.binding.securityCodeDisplay.clearError()
                        fragment.binding.tvError.invisible()
                    }
                }
            }
        }
    }
}
