/*
 * Forgot-password screen model that exposes a read-only state flow, starting at
 * ForgotPasswordState(null, false, false), over its private mutable flow.
 */
package com.ldf.gulli.view.presentation.ui.forgotpassword

import androidx.lifecycle.ViewModel
import hc.ForgotPasswordRepository
import jd.ForgotPasswordState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ForgotPasswordViewModel(
    private val repository: ForgotPasswordRepository
) : ViewModel() {
    private val stateFlow = MutableStateFlow(ForgotPasswordState(null, false, false))
    val state: StateFlow<ForgotPasswordState> = stateFlow.asStateFlow()
}
