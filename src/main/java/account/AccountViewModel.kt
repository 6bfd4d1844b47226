/*
 * Edits and deletes the signed-in user's account. The form state is seeded once from the session's
 * current user, and the field updaters change it. A save event validates the form, sends it with
 * the session ticket, stores the returned user in the session, and then updates newsletter
 * subscriptions. Save and delete report loading, failure with a list of errors, or success on two
 * separate shared flows.
 */
package account

import androidx.lifecycle.viewModelScope
import app.billing.ThemeManager
import app.billing.WatchedRepository
import app.profile3.ProfileSessionManager
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.theme.DeleteAccountEvent
import app.profile3.ProfileEvent
import app.theme.SaveAccountEvent
import app.ui.viewmodel.ViewStateViewModel
import app.usecase.DeleteUser
import app.usecase.FindAddress
import app.usecase.UpdateNewslettersUseCase
import app.usecase.UpdateUserUseCase
import app.result.NetworkFailure
import app.result.Result
import com.ldf.solrevex.view.domain.model.DataTermsError
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.SolrevexNewsletter
import com.ldf.solrevex.view.domain.model.Newsletter
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.NotParentError
import com.ldf.gulli.view.domain.model.PartnersNewsletter
import com.ldf.solrevex.view.domain.model.TermsError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    private val updateUser: UpdateUserUseCase,
    private val updateNewsletters: UpdateNewslettersUseCase,
    internal val findAddress: FindAddress,
    private val deleteUser: DeleteUser,
    private val session : ProfileSessionManager,
    private val themeManager: ThemeManager,
    private val watchedManager: WatchedRepository
): ViewStateViewModel() {
    /**
     * These flows have no replay, so a collector that subscribes after an emission never receives
     * it.
     */
    private val _updateAccountState = MutableSharedFlow<ListResult<Boolean>>()
    val updateAccountState: SharedFlow<ListResult<Boolean>> = _updateAccountState.asSharedFlow()

    private val _deleteAccountState = MutableSharedFlow<ListResult<Boolean>>()
    val deleteAccountState: SharedFlow<ListResult<Boolean>> = _deleteAccountState.asSharedFlow()


    /**
     * Read only once, when the view model is built. If the session has no user yet, the default
     * form is used. isParent always starts false, so a save fails validation until it is changed.
     * A newsletter box is ticked when any of the user's newsletters has the matching id.
     */
    var formState = session.userLiveData.value?.let { user ->
        EditAccountFormState(
            isParent = false,
            firstName = user.firstName,
            lastName = user.lastName,
            address = user.address,
            zipcode = user.zipcode,
            country = user.country,
            city = user.city,
            phone = user.phone,
            acceptedNewsletter = user.newsletter.any { it.id == SolrevexNewsletter.id },
            acceptedPartners = user.newsletter.any { it.id == PartnersNewsletter.id }
        )
    } ?: EditAccountFormState()

    /**
     * Each updater gets this view model and its own index.
     */
    val onIsParentChange = EditAccountFormUpdater(this, 0)
    val onFirstNameChange = EditAccountFormUpdater(this, 5)
    val onLastNameChange = EditAccountFormUpdater(this, 6)
    val onAddressChange = EditAccountFormUpdater(this, 7)
    val onZipcodeChange = EditAccountFormUpdater(this, 8)
    val onCityChange = EditAccountFormUpdater(this, 9)
    val onCountryChange = EditAccountFormUpdater(this, 10)
    val onPhoneChange = EditAccountFormUpdater(this, 11)
    val onTermsChange = EditAccountFormUpdater(this, 1)
    val onDataTermsChange = EditAccountFormUpdater(this, 2)
    val onPartnersChange = EditAccountFormUpdater(this, 3)
    val onNewsletterChange = EditAccountFormUpdater(this, 4)

    /**
     * Emits a Failure itself before returning false, so callers only stop. A non-parent gets
     * NotParentError alone, and the terms are not checked. A parent who declined both terms gets
     * DataTermsError then TermsError.
     */
    private suspend fun isFormValid(): Boolean {
        val errors = mutableListOf<Error>()

        val isParent = formState.isParent
        if (isParent == false) {
            errors += NotParentError
        } else {
            if (formState.acceptedDataTerms == false) errors += DataTermsError
            if (formState.acceptedTerms == false) errors += TermsError
        }

        if (errors.isNotEmpty()) {
            _updateAccountState.emit(ListResult.Failure(errors))
            return false
        }
        return true
    }

    /**
     * The list follows the form, so both boxes ticked sends [SolrevexNewsletter,
     * PartnersNewsletter] and neither sends an empty list. The session user is replaced only on
     * Result.Success. Any other result leaves it as it was.
     */
    private suspend fun updateNewsletters() {
        val newsletters = mutableListOf<Newsletter>()
        if (formState.acceptedNewsletter == true) {
            newsletters += SolrevexNewsletter
        }

        if (formState.acceptedPartners == true) {
            newsletters += PartnersNewsletter
        }
        val result = updateNewsletters.execute(session.ticket.orEmpty(), newsletters)
        if (result is Result.Success) {
            session.setUser(result.data as User?)
        }
    }

    override fun onEvent(event: ProfileEvent) {
        when (event) {
            is SaveAccountEvent -> viewModelScope.launch {
                // A failed validation has already emitted its Failure, so no Loading state is
                // sent.
                if (!isFormValid()) return@launch

                _updateAccountState.emit(LoadingState)
                // Every non-success branch emits a Failure and returns, which skips the newsletter
                // update.
                when (val result = updateUser.execute(session.ticket.orEmpty(), formState)) {
                    is Result.Error -> {
                        _updateAccountState.emit(ListResult.Failure(result.errors))
                        return@launch
                    }

                    is Result.Exception -> {
                        // An exception result carries its error list inside result.error.
                        _updateAccountState.emit(ListResult.Failure(result.error.errors))
                        return@launch
                    }

                    is NetworkFailure -> {
                        _updateAccountState.emit(ListResult.Failure(listOf(NetworkError)))
                        return@launch
                    }

                    is Result.Success -> {
                        // A success with no user is reported the same way as a network failure.
                        val user = result.data as User?
                        if (user == null) {
                            _updateAccountState.emit(ListResult.Failure(listOf(NetworkError)))
                            return@launch
                        }
                        // Set before updateNewsletters runs, whose own returned user may then
                        // overwrite this one.
                        session.setUser(user)
                    }
                }

                updateNewsletters()
                // Emitted whatever the newsletter update returned.
                _updateAccountState.emit(ListResult.Success(true))
            }
            is DeleteAccountEvent -> viewModelScope.launch {
                _deleteAccountState.emit(LoadingState)
                // Any result other than success becomes a NetworkError failure. The session, theme
                // and watched data are cleared only after a successful delete, and before Success
                // is emitted.
                when (deleteUser.execute(session.ticket.orEmpty())) {
                    is Result.Success -> {
                        session.clear()
                        themeManager.clear()
                        watchedManager.clear()
                        _deleteAccountState.emit(ListResult.Success(true))
                    }
                    else -> _deleteAccountState.emit(ListResult.Failure(listOf(NetworkError)))
                }
            }
        }
    }
}
