/*
 * Shows the signed-in user's account in a form inside a motion-layout root, and keeps that form
 * read-only until the parent switch is ON. initUI restores the saved transition progress and fills
 * the inputs from sessionManager's user. initListeners routes clicks, switch changes and text
 * edits to onClick, onSwitchStateChange and the view model, and initFlow collects the update and
 * delete states. Deleting the account, changing the password and changing the email each need the
 * parent switch ON. Otherwise they call collapseForm, which scrolls to the top, runs the
 * transition to R.id.visible and sets the parent switch OFF at the end. onDestroyView stores the
 * root's progress so that the next initUI can restore it.
 */
package com.ldf.gulli.view.presentation.ui.parental.editaccount

import account.AccountViewModel
import account.EditAccountBindingLambda
import account.EditAccountFragmentCallback
import account.EditAccountFieldUpdater
import account.HiltFragment
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.children
import app.account.ui.DeleteAccountBottomSheet
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.DeleteAccount
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.Settings2
import app.analytics4.PianoAnalytics
import app.profile.SerializerSupplier
import app.billing.AppConfig
import changeemail.ChangeEmailBottomSheet
import app.theme.DeleteAccountEvent
import app.theme.SaveAccountEvent as ValidateEvent
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.ifNotEmpty
import app.ext2.isSafe
import app.parental.ui.MenuMarginUpdater
import app.ext2.navigate
import app.ext2.onTransitionEnd
import app.ext2.onTransitionProgress
import app.ext2.performHapticFeedback
import app.ext2.getSafeNavController
import app.ext2.shake
import app.navigation4.MainDirections
import app.password.ChangePasswordBottomSheet
import toast.Toaster
import app.ui.setClickableHtml
import app.ui.toPx
import app.ui.viewmodel.ViewStateViewModel.ViewState
import app.ui4.SwitchState
import app.ui4.SwitchStateChangeListener
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentEditAccountBinding
import com.ldf.solrevex.view.domain.model.DataTermsError
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.NotParentError
import com.ldf.solrevex.view.domain.model.SolrevexNewsletter
import com.ldf.gulli.view.domain.model.PartnersNewsletter
import com.ldf.solrevex.view.domain.model.TermsError
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import javax.inject.Inject

/**
 * The fragment is its own click listener and switch listener: onClick branches on the view id, and
 * onSwitchStateChange compares the switch with the binding's switches by equality.
 */
class EditAccountFragment :
    HiltFragment<FragmentEditAccountBinding, AccountViewModel>(),
    View.OnClickListener,
    SwitchStateChangeListener {

    @Inject
    lateinit var toaster: Toaster

    /**
     * The value is built and cast only on first access, so a ClassCastException from the `as` cast
     * would surface at that first read, not at construction.
     */
    override val pianoSetProperties: PianoSetProperties by lazy {
        SerializerSupplier(7).invoke() as PianoSetProperties
    }

    /**
     * Both this observer and termsObserver only hand the list to showErrors, which does nothing
     * for a null list.
     */
    val errorsObserver: (List<Error>?) -> Unit = { errors ->
        showErrors(errors)
    }

    val termsObserver: (List<Error>?) -> Unit = { errors ->
        showErrors(errors)
    }

    // Form inputs whose click is forwarded to the view model
    val inputIds = listOf(
        R.id.input_last_name,
        R.id.input_first_name,
        R.id.input_country,
        R.id.input_address,
        R.id.input_phone,
        R.id.input_city,
        R.id.input_zip_code,
    )

    /**
     * super.initFlow runs first. Then each value emitted by either state is passed as receiver to
     * an EditAccountFragmentCallback built from this fragment and a separate int: 1 for updates, 2
     * for deletion.
     */
    override fun initFlow() {
        super.initFlow()

        collectOnViewLifecycleScope(viewModel.updateAccountState) { EditAccountFragmentCallback(this@EditAccountFragment, 1)(this) }

        collectOnViewLifecycleScope(viewModel.deleteAccountState) { EditAccountFragmentCallback(this@EditAccountFragment, 2)(this) }
    }

    override fun initListeners() {
        // When isSafe() is false, no listener is attached at all, so the form stays inert for this
        // view.
        if (isSafe()) {
            binding.apply {
                btnBack.setOnClickListener(this@EditAccountFragment)
                btnValidate.setOnClickListener(this@EditAccountFragment)
                btnDelete.setOnClickListener(this@EditAccountFragment)
                switchTermsLabel.setOnClickListener(this@EditAccountFragment)
                switchDataTermsLabel.setOnClickListener(this@EditAccountFragment)
                btnModifyPassword.setOnClickListener(this@EditAccountFragment)
                btnModifyEmail.setOnClickListener(this@EditAccountFragment)
                switchParent.setListener(this@EditAccountFragment)
                switchNewsletter.setListener(this@EditAccountFragment)
                switchPartners.setListener(this@EditAccountFragment)
                switchTerms.setListener(this@EditAccountFragment)
                switchDataTerms.setListener(this@EditAccountFragment)
                // Each input gets a view-model property as its change handler, so text edits reach
                // the view model while the view writes nothing itself.
                inputFirstName.onInputChange(viewModel.onFirstNameChange)
                inputLastName.onInputChange(viewModel.onLastNameChange)
                inputAddress.onInputChange(viewModel.onAddressChange)
                inputZipCode.onInputChange(viewModel.onZipcodeChange)
                inputCity.onInputChange(viewModel.onCityChange)
                inputPhone.onInputChange(viewModel.onPhoneChange)
                // Done on first name moves focus to last name. An address picked, below, fills zip
                // code and city.
                inputFirstName.onNextOrDone {
                    inputLastName.requestFocus()
                }
                // A selected country is passed to an EditAccountBindingLambda built from the
                // fragment and the binding.
                inputCountry.onCountrySelected { country ->
                    EditAccountBindingLambda(this@EditAccountFragment, binding)(country)
                }
                inputAddress.onAddressSelected {
                    // A fresh EditAccountFieldUpdater is built from the binding and 10 for every
                    // selected address.
                    EditAccountFieldUpdater(binding, 10)(it)
                }
                // Only direct children of form are checked, so inputs or switches nested deeper
                // get neither of these click handlers.
                form.children.forEach { view ->
                    if (view is FormInput && inputIds.contains(view.id)) {
                        // The click value goes to an EditAccountBindingLambda built from the
                        // binding, this fragment and 0.
                        view.onClick { EditAccountBindingLambda(binding, this@EditAccountFragment, 0)(it) }
                    }
                    // Every SolrevexSwitchButton directly inside form except informationSwitch gets
                    // this listener. A tap reporting true is forwarded to the view model only
                    // while switchParent is ON. Otherwise it collapses the form.
                    if (view is SolrevexSwitchButton && view.id != R.id.informationSwitch) {
                        view.onClick {
                            // The click value is not read. With switchParent ON this handler does
                            // nothing; in any other state it calls collapseForm.
                            if (binding.switchParent.state != SwitchState.ON) {
                                collapseForm()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initUI(insets: Insets) {
        if (isSafe()) {
            val rootView = binding.root
            // Looks up the saved entry whose id matches the root. With no entry or a null state,
            // progress starts at 0f; a saved 0.6f resumes at 0.6.
            val viewState =
                viewModel.viewStates.firstOrNull { it.id == rootView.id }?.state as Float? ?: 0f
            rootView.setProgress(viewState)
            // While the transition moves, the first callback sets the parent switch OFF. The
            // second passes its argument to callback 3.
            rootView.onTransitionProgress(
                { _, _ -> binding.switchParent.setState(SwitchState.OFF) },
                { EditAccountFragmentCallback(this@EditAccountFragment, 3)(it) },
            )
            binding.apply {
                // The URL_REGISTER_DATA_TERMS placeholder becomes AppConfig.urlCC, or an empty
                // string when that is null. Link taps go to callback 4.
                tvInfo.setClickableHtml(
                    getString(R.string.error_data_terms).replace(
                        oldValue = "URL_REGISTER_DATA_TERMS",
                        newValue = AppConfig.urlCC.orEmpty(),
                    ),
                    true,
                ) { link -> EditAccountFragmentCallback(this@EditAccountFragment, 4)(link) }
            }
        }
        // This block sits outside the first isSafe check and tests it again. If there is no
        // current user, every input keeps its layout text.
        sessionManager.user.value?.let { user ->
            if (isSafe()) {
                binding.apply {
                    // Email and login are set even when empty. The fields below are written only
                    // when the user's value is not empty.
                    inputEmail.setText(user.email)
                    inputUsername.setText(user.login)
                    user.lastName.ifNotEmpty { text -> inputLastName.setText(text) }
                    user.firstName.ifNotEmpty { text -> inputFirstName.setText(text) }
                    user.country.ifNotEmpty { text -> inputCountry.setText(text) }
                    user.address.ifNotEmpty { text -> inputAddress.setText(text) }
                    user.zipcode.ifNotEmpty { text -> inputZipCode.setText(text) }
                    user.city.ifNotEmpty { text -> inputCity.setText(text) }
                    user.phone.ifNotEmpty { text -> inputPhone.setText(text) }
                    // The newsletter switch reflects whether any of the user's newsletter entries
                    // has SolrevexNewsletter's id. The partners switch below does the same with
                    // PartnersNewsletter's id.
                    switchNewsletter.setState(SolrevexSwitchButton.conditionalState { user.newsletter.any { it.id == SolrevexNewsletter.id } })
                    switchNewsletter.disable()
                    switchPartners.setState(SolrevexSwitchButton.conditionalState { user.newsletter.any { it.id == PartnersNewsletter.id } })
                    switchPartners.disable()
                    // Both terms switches start ON and disabled. Like the two newsletter switches,
                    // they are enabled only when the parent switch turns ON in
                    // onSwitchStateChange.
                    switchDataTerms.setState(SwitchState.ON)
                    switchDataTerms.disable()
                    switchTerms.setState(SwitchState.ON)
                    switchTerms.disable()
                }
            }
        }
    }

    /**
     * Takes the top inset into the constraint sets. The set named visible gets hiddenStart plus
     * the inset as the form's top margin, and the set named hidden gets visibleStart. For example,
     * if 59.toPx is 118 and insets.top is 24, visibleStart is 142.
     */
    override fun updateSpacingWithInsets(insets: Insets) {
        binding.root.apply {
            val hiddenStart = context.getDimens(
                R.dimen.forgot_password_top_hidden,
            ) - 41.toPx
            val visibleStart = 59.toPx.plus(insets.top)
            val hiddenEnd = context.getDimens(
                2131165489,
            ) - 41.toPx
            val visibleEnd = insets.top.plus(hiddenEnd)
            // MenuMarginUpdater is applied to every constraint set before the two per-set form
            // margins below, so those later setMargin calls are the last to touch the form's top
            // margin.
            applyToAllConstrainSets(MenuMarginUpdater(insets, visibleEnd, 0))
            applyToConstraintSet(R.id.visible) {
                setMargin(R.id.form, ConstraintSet.TOP, hiddenStart.plus(insets.top))
            }
            applyToConstraintSet(R.id.hidden) {
                setMargin(R.id.form, ConstraintSet.TOP, visibleStart)
            }
        }
    }

    /**
     * Only the listed ids act; any other clicked view does nothing. Validate and the two terms
     * labels work whatever the parent switch shows.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                view.performHapticFeedback()
                // If no nav controller is available, the back tap gives haptic feedback and
                // nothing else.
                getSafeNavController()?.popBackStack()
            }

            R.id.btn_delete -> {
                if (binding.switchParent.state == SwitchState.ON) {
                    // When there is no current user, the sheet gets an empty email. Agreeing
                    // dispatches DeleteAccountEvent; dismissing sets the parent switch OFF.
                    DeleteAccountBottomSheet.newInstance(
                        email = sessionManager.user.value?.email ?: ""
                    ).apply {
                        onAgree = { viewModel.dispatchEvent(DeleteAccountEvent) }
                    }.onDismiss {
                        binding.switchParent.setState(SwitchState.OFF)
                    }.show(
                        parentFragmentManager,
                        "DeleteAccountBottomSheet",
                    )

                    // The analytics click is sent as soon as the sheet is shown, before the user
                    // agrees or dismisses.
                    pianoAnalytics.trackClickEvent(
                        PianoTrackClickEvent(
                            ClickContext.ACTION,
                            DeleteAccount,
                            ClickArea.BODY,
                            PianoAnalytics.ContentDestination.Custom(Settings2.value),
                        ),
                    )
                } else {
                    collapseForm()
                }
            }

            R.id.switch_terms_label -> navigate(MainDirections.goToWebview(WebViewParams.CGU))

            R.id.switch_data_terms_label -> navigate(MainDirections.goToWebview(WebViewParams.CONFIDENTIALITY))

            // Same gate as delete: the sheet opens only with the parent switch ON, and dismissing
            // it sets the switch OFF again.
            R.id.btn_modify_password -> {
                if (binding.switchParent.state == SwitchState.ON) {
                    ChangePasswordBottomSheet().onDismiss {
                        binding.switchParent.setState(SwitchState.OFF)
                    }.show(
                        parentFragmentManager,
                        "ChangePasswordBottomSheetFragment",
                    )
                } else {
                    collapseForm()
                }
            }

            R.id.btn_modify_email -> {
                if (binding.switchParent.state == SwitchState.ON) {
                    ChangeEmailBottomSheet().apply {
                        // An email entered in the sheet goes to an EditAccountFragmentCallback
                        // built with 0.
                        emailListener = { email ->
                            EditAccountFragmentCallback(this@EditAccountFragment, 0)(email)
                        }
                    }.onDismiss {
                        binding.switchParent.setState(SwitchState.OFF)
                    }.show(
                        parentFragmentManager,
                        "ChangeEmailBottomSheetFragment",
                    )
                } else {
                    collapseForm()
                }
            }

            R.id.btn_validate -> {
                // Dispatched with no parent-switch check. Any resulting errors reach showErrors,
                // where a NotParentError collapses the form.
                viewModel.dispatchEvent(ValidateEvent)
            }
        }
    }

    override fun onDestroyView() {
        // The progress is saved under the root id while the binding is still read here, before
        // super.onDestroyView. initUI reads it back by the same id.
        viewModel.saveViewState(
            ViewState(
                id = binding.root.id,
                state = binding.root.progress,
            ),
        )
        super.onDestroyView()
    }

    override fun onSwitchStateChange(
        switchButton: SolrevexSwitchButton,
        state: SwitchState
    ) {
        if (isSafe()) {
            when {
                // ON enables the four consent switches, sets their labels to full opacity and
                // unlocks the seven editable inputs. OFF disables and locks the same views and
                // fades the labels to 0.7. The view model is told the new value first in both
                // cases.
                switchButton == binding.switchParent -> {
                    viewModel.onIsParentChange(state == SwitchState.ON)
                    if (state == SwitchState.ON) {
                        if (isSafe()) {
                            binding.switchDataTerms.enable()
                            binding.switchTerms.enable()
                            binding.switchNewsletter.enable()
                            binding.switchPartners.enable()
                            binding.switchNewsletterLabel.alpha = 1.0f
                            binding.switchPartnersLabel.alpha = 1.0f
                            binding.switchTermsLabel.alpha = 1.0f
                            binding.switchDataTermsLabel.alpha = 1.0f
                            binding.inputLastName.unlock()
                            binding.inputFirstName.unlock()
                            binding.inputCountry.unlock()
                            binding.inputAddress.unlock()
                            binding.inputCity.unlock()
                            binding.inputZipCode.unlock()
                            binding.inputPhone.unlock()
                        }
                    } else {
                        if (isSafe()) {
                            binding.switchDataTerms.disable()
                            binding.switchTerms.disable()
                            binding.switchNewsletter.disable()
                            binding.switchPartners.disable()
                            binding.switchNewsletterLabel.alpha = 0.7f
                            binding.switchPartnersLabel.alpha = 0.7f
                            binding.switchTermsLabel.alpha = 0.7f
                            binding.switchDataTermsLabel.alpha = 0.7f
                            binding.inputLastName.lock()
                            binding.inputFirstName.lock()
                            binding.inputCountry.lock()
                            binding.inputAddress.lock()
                            binding.inputCity.lock()
                            binding.inputZipCode.lock()
                            binding.inputPhone.lock()
                        }
                    }
                }

                // Each remaining switch only forwards its new state to the view model as a
                // boolean.
                switchButton == binding.switchTerms -> {
                    viewModel.onTermsChange(state == SwitchState.ON)
                }

                switchButton == binding.switchDataTerms -> {
                    viewModel.onDataTermsChange(state == SwitchState.ON)
                }

                switchButton == binding.switchPartners -> {
                    viewModel.onPartnersChange(state == SwitchState.ON)
                }

                switchButton == binding.switchNewsletter -> {
                    viewModel.onNewsletterChange(state == SwitchState.ON)
                }
            }
        }
    }

    /**
     * Errors are handled in list order, so a list holding both terms errors shakes both switches
     * and shows the required-check toast twice. A null or empty list does nothing.
     */
    fun showErrors(erros: List<Error>?) {
        if (isSafe()) {
            erros?.forEach { error ->
                when (error) {
                    is NotParentError -> collapseForm()
                    is TermsError -> {
                        binding.switchTerms.shake()
                        toaster.show(R.string.required_check, Toast.LENGTH_SHORT)
                    }
                    is DataTermsError -> {
                        binding.switchDataTerms.shake()
                        toaster.show(R.string.required_check, Toast.LENGTH_SHORT)
                    }

                    else -> toaster.shortToast(
                        error.message?.asString(context = context) ?: getString(
                            R.string.unknown_error,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Unlike most methods here, collapseForm touches binding without an isSafe check; only the
     * end-of-transition callback checks it.
     */
    fun collapseForm() {
        binding.scrollingContent.smoothScrollTo(0, 0)
        val rootView = binding.root
        // Runs the transition to the R.id.visible constraint set, passing 250 as the duration
        // argument of transitionToState.
        rootView.transitionToState(
            R.id.visible,
            250,
        )

        // The parent switch is set OFF only after the transition ends and only if isSafe() still
        // holds then. Together with the progress callback in initUI, this leaves a collapsed form
        // with the switch OFF.
        rootView.onTransitionEnd(true) {
            if (isSafe()) {
                binding.switchParent.setState(SwitchState.OFF)
            }
        }
    }
}
