/*
 * Binds a menu item to an inflated row layout and, when clicked, passes it to an optional
 * listener; switch items first flip the row's switch with animation and then report its new state.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ldf.gulli.view.databinding.MenuItemViewBinding
import com.ldf.solrevex.view.presentation.ui.customviews.SolrevexMenuListener

class MenuItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

	val binding: MenuItemViewBinding =
		MenuItemViewBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * Must be set before the first click, since onClick reads it unguarded.
	 */
	lateinit var item: SolrevexMenuView.MenuItem2
	var listener: SolrevexMenuListener? = null

	override fun onClick(view: View) {
		// ToggleItem is matched first, so it reports a plain click and never toggles, even
		// if it also matches SwitchItem.
		when (val i = item) {
			is SolrevexMenuView.ToggleItem -> listener?.onMenuItemClicked(i)
			is SolrevexMenuView.SwitchItem -> {
				binding.apply {
					menuSwitch.toggleState(true)
					// Read after toggling, so it reports the new state; a disabled switch stays
					// DISABLED.
					listener?.onMenuItemSwitchStateChanged(i, menuSwitch.state)
				}
			}
			else -> listener?.onMenuItemClicked(i)
		}
	}
}
