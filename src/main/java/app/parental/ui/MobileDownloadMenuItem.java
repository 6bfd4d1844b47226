/*
 * Switch menu item compared and hashed by isOn alone. Two instances with the same state are equal,
 * which lets list updates treat them as the same item.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public final class MobileDownloadMenuItem extends SolrevexMenuView.SwitchItem {
    public final boolean isOn;

    public MobileDownloadMenuItem(boolean isOn) {
        // Only isOn changes between instances. The two constants and the null are fixed.
        super(2131231515, 2132017893, null, isOn);
        this.isOn = isOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileDownloadMenuItem)) {
            return false;
        }
        return this.isOn == ((MobileDownloadMenuItem) obj).isOn;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode, consistent with equals comparing only isOn.
        return this.isOn ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "MobileDownload(isOn=" + this.isOn + ")";
    }
}
