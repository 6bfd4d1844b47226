/*
 * Switch menu item whose equality and hash depend only on isOn, so two instances with the same
 * state compare equal whatever else they hold.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public final class AudioEffectsMenuItem extends SolrevexMenuView.SwitchItem {
    public final boolean isOn;

    public AudioEffectsMenuItem(boolean isOn) {
        // The first two constants and the null are fixed, so isOn is the only value that differs
        // between instances.
        super(2131231505, 2132017895, null, isOn);
        this.isOn = isOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioEffectsMenuItem)) {
            return false;
        }
        return this.isOn == ((AudioEffectsMenuItem) obj).isOn;
    }

    @Override
    public final int hashCode() {
        // Uses the same values as Boolean.hashCode: 1231 for true and 1237 for false.
        return this.isOn ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "AudioEffects(isOn=" + this.isOn + ")";
    }
}
