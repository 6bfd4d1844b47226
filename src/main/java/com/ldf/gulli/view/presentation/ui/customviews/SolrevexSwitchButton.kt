package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.LayoutSwitchButtonBinding
import app.ui4.SwitchState
import app.ui4.SwitchStateChangeListener

class SolrevexSwitchButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

	private val binding: LayoutSwitchButtonBinding =
		LayoutSwitchButtonBinding.inflate(LayoutInflater.from(context), this, true)

	private var listener: SwitchStateChangeListener? = null

	private var clickListener: ((SwitchState) -> Unit)? = null
	private var pendingState: SwitchState? = null
	var state: SwitchState = SwitchState.OFF
		private set

	init {
		// Attributes are read by position in the SolrevexSwitchButton styleable, so these indices
		// must follow its declared order; the typed array is recycled at the end of this block.
		this.context.obtainStyledAttributes(attrs, R.styleable.SolrevexSwitchButton, defStyleAttr, 0).run {
			// alternate background
			var res = getResourceId(1, -1)
			if (res != -1) binding.btnSwitchBackground.setAltImageResource(res)
			// background
			res = getResourceId(0, -1)
			if (res != -1) binding.btnSwitchBackground.setImageResource(res)
			// alternate thumb
			res = getResourceId(4, -1)
			if (res != -1) binding.btnSwitchThumb.setAltImageResource(res)
			// thumb
			res = getResourceId(3, -1)
			if (res != -1) binding.btnSwitchThumb.setImageResource(res)

			// Mode 0 starts ON, 1 starts OFF, and any other value starts DISABLED. A missing
			// attribute reads as 0, so the switch starts ON.
			val startingMode = getInt(2, 0)

			state = with(binding.root) {
				when (startingMode) {
					0 -> {
						jumpToState(R.id.switch_on)
						SwitchState.ON
					}
					1 -> {
						jumpToState(R.id.switch_off)
						SwitchState.OFF
					}
					else -> {
						jumpToState(R.id.switch_off)
						// disabled background and thumb
						binding.btnSwitchBackground.setImageResource(2131231726)
						binding.btnSwitchThumb.setImageResource(2131231730)
						SwitchState.DISABLED
					}
				}
			}

			// The click handler is attached only if the view is clickable while being constructed;
			// making it clickable later adds no handler.
			if (isClickable)
				binding.root.setOnClickListener {
					// State is updated before both listeners run, so they receive the new value.
					state = state.toggle()
					binding.root.transitionToState(state.stateId)
					listener?.onSwitchStateChange(this@SolrevexSwitchButton, state)
					clickListener?.invoke(state)
				}

			recycle()
		}
	}

	fun onClick(listener: (SwitchState) -> Unit) {
		this.clickListener = listener
	}

	fun setListener(listener: SwitchStateChangeListener) {
		this.listener = listener
	}

	/**
	 * Equal states are ignored. No listener is notified here.
	 */
	fun setState(state: SwitchState, transition: Boolean = false) {
		if (this.state != state) {
			this.state = state
			if (transition) binding.root.transitionToState(state.stateId)
			else {
				binding.root.jumpToState(state.stateId)
				// Between attach and the first layout the jump alone leaves the views as the state set at attach drew them.
				binding.root.getConstraintSet(state.stateId).applyTo(binding.root)
			}
		}
	}

	/**
	 * A DISABLED switch is left unchanged. No listener is notified.
	 */
	fun toggleState(transition: Boolean = false) {
		if (state != SwitchState.DISABLED) {
			if (state == SwitchState.ON) {
				state = SwitchState.OFF
				if (transition) binding.root.transitionToState(state.stateId)
				else binding.root.jumpToState(state.stateId)
			} else {
				state = SwitchState.ON
				if (transition) binding.root.transitionToState(state.stateId)
				else binding.root.jumpToState(state.stateId)
			}
		}
	}

	fun disable() {
		// The current state is saved, unless already disabled, so enable() can restore it.
		if (state != SwitchState.DISABLED) pendingState = state
		// disabled background and thumb
		binding.btnSwitchBackground.setImageResource(2131231726)
		binding.btnSwitchThumb.setImageResource(2131231730)
		setState(SwitchState.DISABLED)
		listener?.onSwitchStateChange(this, state)
	}

	fun enable() {
		// enabled background and thumb
		binding.btnSwitchBackground.setImageResource(2131231728)
		binding.btnSwitchThumb.setImageResource(2131231731)
		// Falls back to OFF when disable() was never called.
		setState(pendingState ?: SwitchState.OFF)
		listener?.onSwitchStateChange(this, state)
		pendingState = null
	}

	companion object {
		/**
		 * Only ever yields ON or OFF, never DISABLED.
		 */
		inline infix fun conditionalState(condition: () -> Boolean): SwitchState {
			return if (condition()) SwitchState.ON else SwitchState.OFF
		}
	}
}
