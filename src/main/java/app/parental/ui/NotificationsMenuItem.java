/*
 * Toggle menu item whose equals, hashCode and toString all derive from the single isOn field. Two
 * items with the same state are interchangeable.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

/**
 * Extends ToggleItem, unlike the other switch items; equality still rests on isOn alone.
 */
public final class NotificationsMenuItem extends SolrevexMenuView.ToggleItem {
    public final boolean isOn;

    public NotificationsMenuItem(boolean isOn) {
        // Fixed constants and a null go to the toggle base. The caller's isOn is passed up and
        // also kept here for equality.
        super(2131231511, 2132017901, null, isOn);
        this.isOn = isOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsMenuItem)) {
            return false;
        }
        return this.isOn == ((NotificationsMenuItem) obj).isOn;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, matching Boolean.hashCode and agreeing with equals.
        return this.isOn ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Notifications(isOn=" + this.isOn + ")";
    }
}
