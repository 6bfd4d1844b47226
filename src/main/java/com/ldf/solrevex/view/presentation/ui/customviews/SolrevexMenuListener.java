/*
 * Receiver for menu view events: one call when a switch item changes state, another when an item
 * is clicked.
 */
package com.ldf.solrevex.view.presentation.ui.customviews;

import app.ui4.SwitchState;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public interface SolrevexMenuListener {
    void onMenuItemSwitchStateChanged(SolrevexMenuView.SwitchItem item, SwitchState switchState);

    void onMenuItemClicked(SolrevexMenuView.MenuItem2 item);
}
