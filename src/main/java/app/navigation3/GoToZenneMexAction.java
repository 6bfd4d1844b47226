/*
 * Navigation action whose action id is R.id.go_to_solrevex_max and which carries one boolean
 * argument under the key "fromRegister". Two actions are equal exactly when their flags match.
 */
package app.navigation3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.ldf.gulli.view.R;

public final class GoToZenneMexAction implements NavDirections {
    public final boolean fromRegister;

    public GoToZenneMexAction(boolean z) {
        this.fromRegister = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToZenneMexAction)) {
            return false;
        }
        return this.fromRegister == ((GoToZenneMexAction) obj).fromRegister;
    }

    @Override
    public final int getActionId() {
        return R.id.go_to_solrevex_max;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so a caller that changes the returned bundle does
        // not affect this action.
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromRegister", this.fromRegister);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Uses the same values as Boolean.hashCode, which keeps the hash consistent with equals.
        return this.fromRegister ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "GoToZenneMex(fromRegister=" + this.fromRegister + ")";
    }
}
