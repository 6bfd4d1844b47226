/*
 * Navigation request for one fixed action, carrying only the fromRegister flag; equality, hashing
 * and text form all derive from that flag.
 */
package app.navigation4;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class GoToZenneMexDirections implements NavDirections {

    public final boolean fromRegister;

    public GoToZenneMexDirections(boolean fromRegister) {
        this.fromRegister = fromRegister;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToZenneMexDirections)) {
            return false;
        }
        GoToZenneMexDirections other = (GoToZenneMexDirections) o;
        // Only fromRegister decides equality, because the action id is the same for every
        // instance.
        return fromRegister == other.fromRegister;
    }

    @Override
    public final int getActionId() {
        return 2131362414;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle key is spelled exactly like the field, and it is the only entry the bundle
        // holds.
        bundle.putBoolean("fromRegister", fromRegister);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // true gives 1231 and false gives 1237, the same values as Boolean.hashCode.
        return fromRegister ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // For a false flag this gives GoToZenneMex(fromRegister=false).
        return "GoToZenneMex(fromRegister=" + fromRegister + ")";
    }
}
