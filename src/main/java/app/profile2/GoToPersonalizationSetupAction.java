/*
 * Navigation directions that carry a shared-element flag and reveal coordinates. getArguments
 * builds a fresh Bundle on each call, keyed by the field names. equals and hashCode both cover all
 * three fields, so two actions with the same values compare equal and hash alike.
 */
package app.profile2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToPersonalizationSetupAction)) {
            return false;
        }
        GoToPersonalizationSetupAction goToPersonalizationSetupAction = (GoToPersonalizationSetupAction) obj;
        if (this.withSharedElement != goToPersonalizationSetupAction.withSharedElement) {
            return false;
        }
        if (this.revealX != goToPersonalizationSetupAction.revealX) {
            return false;
        }
        return this.revealY == goToPersonalizationSetupAction.revealY;
    }

    @Override
    public int getActionId() {
        // navigation action id of the personalization setup transition
        return 2131362423;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("withSharedElement", this.withSharedElement);
        bundle.putInt("revealX", this.revealX);
        bundle.putInt("revealY", this.revealY);
        return bundle;
    }

    @Override
    public int hashCode() {
        // The flag maps to 1231 or 1237, then each int is folded in with factor 31. For example,
        // true, 10, 20 gives (1231*31+10)*31+20 = 1183321.
        return ((this.withSharedElement ? 1231 : 1237) * 31 + this.revealX) * 31 + this.revealY;
    }

    @Override
    public String toString() {
        // Renders as GoToPersonalizationSetup(withSharedElement=true, revealX=10, revealY=20).
        return "GoToPersonalizationSetup(withSharedElement=" + this.withSharedElement + ", revealX=" + this.revealX + ", revealY=" + this.revealY + ')';
    }
}
