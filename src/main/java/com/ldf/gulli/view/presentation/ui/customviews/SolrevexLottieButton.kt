/*
 * A Lottie view that acts as a two-state toggle, with one raw animation per state, and the view
 * rests on that animation's final frame. The starting state comes from attribute index 0, where 0
 * means ON and any other value means OFF. toggleState flips the state and loads the other
 * animation.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.ldf.gulli.view.R
import app.ui4.LottieButtonListener
import app.ui4.LottieButtonState

class SolrevexLottieButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    var state: LottieButtonState
        private set

    @RawRes
    var lottieOn: Int = -1

    @RawRes
    var lottieOff: Int = -1

    init {
        val typedArray =
            this.context.obtainStyledAttributes(attrs, R.styleable.SolrevexLottieButton, defStyleAttr, 0)

        lottieOn = typedArray.getResourceId(2, -1)
        lottieOff = typedArray.getResourceId(1, -1)

        // Animations are not loaded in the layout editor, but the state is still set.
        state = when (typedArray.getInt(0, 0)) {
            0 -> {
                if (!isInEditMode) setAnimation(lottieOn)
                LottieButtonState.ON
            }

            else -> {
                if (!isInEditMode) setAnimation(lottieOff)
                LottieButtonState.OFF
            }
        }

        // Leaves the loaded animation on its last frame, the resting look of the current state.
        setProgress(1f)

        typedArray.recycle()
    }

    // The listener is not kept
    fun setListener(listener: LottieButtonListener) {

    }

    fun toggleState(animate : Boolean = false) {
        state = if (state == LottieButtonState.ON) {
            setAnimation(lottieOff)
            LottieButtonState.OFF
        } else {
            setAnimation(lottieOn)
            LottieButtonState.ON
        }

        // Playing runs the newly loaded animation from its start; otherwise the view jumps to the
        // last frame, matching how init leaves it.
        if (animate) playAnimation() else setProgress(1f)
    }
}
