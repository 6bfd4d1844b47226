/*
 * Navigation action to the personalization setup destination, carrying a shared-element flag and a
 * reveal point. getArguments packs these into a Bundle under keys that match the field names, so
 * the receiving side must read withSharedElement, revealX and revealY.
 */
package app.pelnefen;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.ldf.gulli.R;

public final class GoToPersonalizationSetupAction implements NavDirections {
    public final boolean withSharedElement;
    public final int revealX;
    public final int revealY;

    public GoToPersonalizationSetupAction(boolean withSharedElement, int revealX, int revealY) {
        this.withSharedElement = withSharedElement;
        this.revealX = revealX;
        this.revealY = revealY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToPersonalizationSetupAction)) {
            return false;
        }
        GoToPersonalizationSetupAction goToPersonalizationSetupAction = (GoToPersonalizationSetupAction) other;
        return this.withSharedElement == goToPersonalizationSetupAction.withSharedElement && this.revealX == goToPersonalizationSetupAction.revealX && this.revealY == goToPersonalizationSetupAction.revealY;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean.hashCode's 1231/1237 and then the usual 31 multiplier; for example true,
        // 10, 20 gives (1231*31+10)*31+20 = 1183321. Actions that are equal compare all three
        // fields, so they always hash the same.
        return ((((this.withSharedElement ? 1231 : 1237) * 31) + this.revealX) * 31) + this.revealY;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GoToPersonalizationSetup(withSharedElement=");
        builder.append(this.withSharedElement);
        builder.append(", revealX=");
        builder.append(this.revealX);
        builder.append(", revealY=");
        builder.append(this.revealY);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int getActionId() {
        // Navigation uses this id to select the matching action in the graph.
        return R.id.go_to_personalization_setup;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers may change it freely.
        Bundle bundle = new Bundle();
        bundle.putBoolean("withSharedElement", this.withSharedElement);
        bundle.putInt("revealX", this.revealX);
        bundle.putInt("revealY", this.revealY);
        return bundle;
    }
}
