/*
 * Holds the age-gate state: the typed digits, a code generated once, and a validation result
 * recomputed for every new input value. Pad presses append digits up to three and erase drops the
 * last one. Each assignment to inputLiveData, even of the same value, runs validatePin again.
 */
package com.ldf.gulli.view.presentation.ui.pelnefen

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.usecase.ChildSecurityGenerator
import com.ldf.solrevex.view.domain.model.ChildSecurity
import com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenInitialState
import com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenRejectedState

class PelneFenViewModel(generateSecurityCode: ChildSecurityGenerator) : ViewModel() {

    var inputLiveData = MutableLiveData<String?>()
    val resultLiveData: LiveData<ValidationResult> =
        inputLiveData.switchMap { input -> liveData<ValidationResult> { validatePin(input.orEmpty()) } }

    val securityCodeLiveData: LiveData<ChildSecurity> = liveData { emit(generateSecurityCode.execute()) }

    fun addInput(i: Int) {
        val lastInput = inputLiveData.value?.length ?: 0
        if (lastInput < 3) {
            inputLiveData.value = (inputLiveData.value ?: "") + padInputs[i]
        } else {
            inputLiveData.value = inputLiveData.value
        }
    }

    fun removeLastInput() {
        if ((inputLiveData.value?.length ?: 0) > 0) {
            // Shortening "1" leaves "", not null.
            inputLiveData.value = inputLiveData.value?.run { substring(0, this.length - 1) }
        }
    }

    companion object {
        const val VERIFICATION_INPUT_LENGTH = 3
    }


    private suspend fun LiveDataScope<ValidationResult>.validatePin(code: String) {
        (when {
            code.length == VERIFICATION_INPUT_LENGTH -> {
                // The parsed input is compared with the stored number, or with -1 before the code
                // has loaded. So "042" is checked as 42, and an unloaded code never matches.
                if (code.toInt() == (securityCodeLiveData.value as ChildSecurity?)?.number ?: -1)
                    PelneFenValidState
                else
                    PelneFenRejectedState.INSTANCE
            }
            // An incomplete input only emits the initial state when it isn't already the latest one
            else -> PelneFenInitialState.INSTANCE.takeIf { latestValue != PelneFenInitialState.INSTANCE }
        })?.also { emit(it) }
    }

    abstract class ValidationResult

    val padInputs = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0)
}
