/*
 * Tests the gate's view model in Robolectric with a plain Application. The code made by
 * ChildSecurityGenerator is read from LiveData, digits are typed through addInput as pad
 * positions, and every result emitted is collected in order. A code with a wrong last digit gives
 * the rejected state, and three removals return to the initial state. The right code gives the
 * valid state.
 */
package com.ldf.gulli.view.presentation.ui.pelnefen

import android.app.Application
import android.os.Looper
import app.usecase.ChildSecurityGenerator
import com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenInitialState
import com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenRejectedState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelneFenGateTest {
    @Test
    fun onlyTheGeneratedCodePassesTheGate() {
        val viewModel = PelneFenViewModel(ChildSecurityGenerator())
        val results = mutableListOf<PelneFenViewModel.ValidationResult>()
        // An empty observer keeps the code LiveData active; idling then lets its value arrive
        // before it is read.
        viewModel.securityCodeLiveData.observeForever { }
        viewModel.resultLiveData.observeForever { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        // Zero-padded to three digits: number 7 becomes "007".
        val code = "%03d".format(viewModel.securityCodeLiveData.value!!.number)
        fun type(digits: String) {
            // addInput takes a pad position, found by looking up the digit in padInputs.
            digits.forEach { viewModel.addInput(viewModel.padInputs.indexOf(it.digitToInt())) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A wrong code is rejected; erasing a digit returns to the initial state.
        type(code.dropLast(1) + ((code.last().digitToInt() + 1) % 10))
        assertEquals(PelneFenRejectedState.INSTANCE, results.last())
        repeat(3) { viewModel.removeLastInput() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PelneFenInitialState.INSTANCE, results.last())

        type(code)
        assertEquals(PelneFenValidState, results.last())
    }
}
