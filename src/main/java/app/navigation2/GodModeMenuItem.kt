/*
 * A god mode switch menu item with fixed icon and texts, where only the initial switch state
 * varies.
 */
package app.navigation2

import app.ui4.SwitchState
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView.SwitchItem

internal data class GodModeMenuItem(
    override val initialState: SwitchState
) : SwitchItem(
    icon = R.drawable.ic_eye,
    title = R.string.godMode,
    subtitle = R.string.godModeDescription,
    initialState = initialState
) {
    /**
     * Shows only the state, since the icon and texts never change.
     */
    override fun toString(): String = "GodMode(initialState=$initialState)"
}
