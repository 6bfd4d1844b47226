/*
 * Builds SolrevexSwitchButton instances from attribute sets. The test checks how initialState is
 * read, that a disabled switch ignores toggleState, and that the thumb's translation follows the
 * state once the view is attached and laid out. The last case sets the state after attaching but
 * before any layout pass, and expects the same thumb position as a switch built off.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import app.ui4.SwitchState
import com.ldf.gulli.view.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolrevexSwitchButtonTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun switchWith(initialState: String?): SolrevexSwitchButton {
        val attrs = Robolectric.buildAttributeSet().apply {
            // With no attribute given, the switch starts ON, as the first assertion expects.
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
        // The switch is attached to an activity and the looper is idled so it gets a size and a
        // laid-out thumb; offX means something only after that.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(off)
        shadowOf(Looper.getMainLooper()).idle()
        val thumb = off.findViewById<View>(R.id.btnSwitchThumb)
        val offX = thumb.translationX
        off.toggleState()
        // Drawing into a bitmap of the view's own size runs a draw pass before the state and thumb
        // translation are read; the size is non-zero because the view was laid out.
        off.draw(Canvas(Bitmap.createBitmap(off.width, off.height, Bitmap.Config.ARGB_8888)))
        assertEquals(SwitchState.ON, off.state)
        // on is drawn apart from off: the thumb moves across the track
        assertNotEquals(offX, thumb.translationX)
        // built on, set off once attached but before its first layout: the thumb is drawn on the off side
        val late = switchWith(null)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(late)
        // setState runs before the looper is idled, so no layout pass has happened yet.
        late.setState(SwitchState.OFF)
        shadowOf(Looper.getMainLooper()).idle()
        // Compared with offX from the first switch, which was laid out in the same kind of
        // activity.
        assertEquals(offX, late.findViewById<View>(R.id.btnSwitchThumb).translationX)
    }
}
