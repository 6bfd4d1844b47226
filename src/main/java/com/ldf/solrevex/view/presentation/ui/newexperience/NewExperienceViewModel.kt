/*
 * Exposes a read-only visibility flag that starts as true and is not changed in this class.
 */
package com.ldf.solrevex.view.presentation.ui.newexperience

import common.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import repository.ProfileRepository
import usersession.Session

class NewExperienceViewModel(
    private val session: Session,
    private val repository: ProfileRepository
) : BaseViewModel() {

    private val mutableVisible = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = mutableVisible

}
