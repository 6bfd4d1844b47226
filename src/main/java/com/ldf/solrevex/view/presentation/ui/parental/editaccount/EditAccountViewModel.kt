/*
 * Backs an account editing form. It seeds a form state from the session's current user, updates
 * that state through one listener per field, and on submit validates it and saves the newsletter
 * choices. Events arrive through onEvent: a submit runs validation and then saving in one
 * coroutine, and a back event emits a navigation signal. Errors and navigation go out through
 * shared flows without replay, so anything emitted while nothing collects is dropped.
 */
package com.ldf.solrevex.view.presentation.ui.parental.editaccount

import account.EditAccountFormState
import accountform.EditFieldListener
import androidx.lifecycle.viewModelScope
import api.Success
import com.ldf.solrevex.view.domain.model.DataTermsError
import com.ldf.gulli.view.domain.model.EmptyFirstnameError
import com.ldf.gulli.view.domain.model.EmptyLastnameError
import com.ldf.solrevex.view.domain.model.SolrevexNewsletter
import com.ldf.solrevex.view.domain.model.Newsletter
import com.ldf.solrevex.view.domain.model.NotParentError
import com.ldf.gulli.view.domain.model.PartnersNewsletter
import com.ldf.solrevex.view.domain.model.TermsError
import common.BaseViewModel
import events.BackEvent
import events.ScreenEvent
import events.SubmitEvent
import events.ViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.billing.ThemeManager
import managers.WatchedManager
import app.billing.Preferences
import repository.AccountRepository
import repository.UserRepository
import ui.ValidationErrors
import usersession.Session

class EditAccountViewModel(
    private val accountRepository: AccountRepository,
    private val profileRepository: UserRepository,
    private val preferences: Preferences,
    private val settings: UserRepository,
    private val session: Session,
    private val themeManager: ThemeManager,
    private val watchedManager: WatchedManager
) : BaseViewModel() {

    private val mutableErrors = MutableSharedFlow<ValidationErrors?>()
    val errors: SharedFlow<ValidationErrors?> = mutableErrors.asSharedFlow()

    private val mutableNavigation = MutableSharedFlow<Any>()
    val navigation: SharedFlow<Any> = mutableNavigation.asSharedFlow()

    /**
     * Has no initialiser, so init must assign it before any use.
     */
    private var formState: EditAccountFormState

    init {
        val user = session.userLiveData.value
        // A null session user gives a default form. Otherwise the text fields and the two
        // newsletter flags come from the user, and the terms flags keep the state's defaults.
        // isParent is forced to false, so a submit fails with NotParentError until the parent box
        // is ticked.
        formState = user?.let {
            EditAccountFormState(
                isParent = false,
                firstName = it.firstName,
                lastName = it.lastName,
                address = it.address,
                zipcode = it.zipcode,
                country = it.country,
                city = it.city,
                phone = it.phone,
                solrevexNewsletter = it.newsletter.any { newsletter -> newsletter.id == SolrevexNewsletter.id },
                partnersNewsletter = it.newsletter.any { newsletter -> newsletter.id == PartnersNewsletter.id }
            )
        } ?: EditAccountFormState()
    }

    val firstNameListener = EditFieldListener { formState = formState.copy(firstName = it) }
    val lastNameListener = EditFieldListener { formState = formState.copy(lastName = it) }
    val addressListener = EditFieldListener { formState = formState.copy(address = it) }
    val zipcodeListener = EditFieldListener { formState = formState.copy(zipcode = it) }
    val countryListener = EditFieldListener { formState = formState.copy(country = it) }
    val cityListener = EditFieldListener { formState = formState.copy(city = it) }
    val phoneListener = EditFieldListener { formState = formState.copy(phone = it) }
    /**
     * The checkbox listeners receive text. toBoolean is true only for the text true, in any letter
     * case, so any other value unticks the box.
     */
    val newsletterListener = EditFieldListener { formState = formState.copy(solrevexNewsletter = it.toBoolean()) }
    val partnersListener = EditFieldListener { formState = formState.copy(partnersNewsletter = it.toBoolean()) }
    val termsListener = EditFieldListener { formState = formState.copy(termsAccepted = it.toBoolean()) }
    val dataTermsListener = EditFieldListener { formState = formState.copy(dataTermsAccepted = it.toBoolean()) }
    val parentListener = EditFieldListener { formState = formState.copy(isParent = it.toBoolean()) }

    // Emits the form errors and returns whether the form can be saved
    private suspend fun validate(): Boolean {
        val validationErrors = ArrayList<Any>()
        // When the parent box is unticked, only NotParentError is reported and the field checks
        // are skipped. Otherwise all failing checks are reported together: blank names with both
        // terms unaccepted give four errors.
        if (!formState.isParent) {
            validationErrors.add(NotParentError)
        } else {
            if (formState.firstName.isBlank()) {
                validationErrors.add(EmptyFirstnameError)
            }
            if (formState.lastName.isBlank()) {
                validationErrors.add(EmptyLastnameError)
            }
            if (!formState.dataTermsAccepted) {
                validationErrors.add(DataTermsError)
            }
            if (!formState.termsAccepted) {
                validationErrors.add(TermsError)
            }
        }
        if (validationErrors.isNotEmpty()) {
            mutableErrors.emit(ValidationErrors(validationErrors))
            return false
        }
        return true
    }

    private suspend fun save() {
        // Solrevex comes first, then partners. An empty list is sent when neither box is ticked.
        val newsletters = ArrayList<Newsletter>()
        if (formState.solrevexNewsletter) {
            newsletters.add(SolrevexNewsletter)
        }
        if (formState.partnersNewsletter) {
            newsletters.add(PartnersNewsletter)
        }
        // Only the newsletter list is sent from the form. On Success the returned user replaces
        // the session user; on any other result nothing is saved or emitted.
        val result = profileRepository.updateNewsletters(session.token() ?: "", newsletters)
        if (result is Success) {
            session.saveUser(result.data)
        }
    }

    fun onEvent(event: ViewEvent) {
        // The cast throws ClassCastException for any ViewEvent that is not a ScreenEvent. Screen
        // events other than submit and back do nothing.
        val screenEvent = event as ScreenEvent
        if (screenEvent is SubmitEvent) {
            viewModelScope.launch {
                // Save runs only when validate returns true, and it runs after validate in the
                // same coroutine.
                if (validate()) {
                    save()
                }
            }
        } else if (screenEvent is BackEvent) {
            // Navigation carries Unit as its back signal.
            viewModelScope.launch { mutableNavigation.emit(Unit) }
        }
    }

}
