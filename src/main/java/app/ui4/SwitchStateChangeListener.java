/*
 * Callback receiving a SolrevexSwitchButton together with a SwitchState value.
 */
package app.ui4;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;

public interface SwitchStateChangeListener {
    void onSwitchStateChange(SolrevexSwitchButton button, SwitchState state);
}
