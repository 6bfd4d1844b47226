package com.ldf.gulli.view.presentation.ui.customviews

import android.app.Application
import android.view.ContextThemeWrapper
import app.ui4.SwitchState
import com.ldf.gulli.view.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolrevexSwitchButtonTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun switchWith(initialState: String?): SolrevexSwitchButton {
        val attrs = Robolectric.buildAttributeSet().apply {
            if (initialState != null) addAttribute(R.attr.initialState, initialState)
        }.build()
        return SolrevexSwitchButton(context, attrs)
    }

    @Test
    fun initialStateIsReadByItsIndexInTheStyleableAndDisabledNeverToggles() {
        assertEquals(SwitchState.ON, switchWith(null).state)
        assertEquals(SwitchState.OFF, switchWith("off").state)
        val disabled = switchWith("disabled")
        assertEquals(SwitchState.DISABLED, disabled.state)
        disabled.toggleState()
        assertEquals(SwitchState.DISABLED, disabled.state)
        val off = switchWith("off")
        off.toggleState()
        assertEquals(SwitchState.ON, off.state)
    }
}
