/*
 * Navigation request for one fixed action, whose only argument is the fromApp flag; it is
 * compared, hashed and printed by value.
 */
package app.navigation4;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class GoToRegisterDirections implements NavDirections {

    public final boolean fromApp;

    public GoToRegisterDirections(boolean fromApp) {
        this.fromApp = fromApp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToRegisterDirections)) {
            return false;
        }
        GoToRegisterDirections other = (GoToRegisterDirections) o;
        // instanceof already rejects null and other direction classes, so only the flag is left to
        // compare.
        return fromApp == other.fromApp;
    }

    @Override
    public final int getActionId() {
        return 2131362427;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // For example, new GoToRegisterDirections(true) yields a bundle with the single key
        // "fromApp" set to true.
        bundle.putBoolean("fromApp", fromApp);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode for the flag, which keeps hashCode consistent with equals.
        return fromApp ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "GoToRegister(fromApp=" + fromApp + ")";
    }
}
