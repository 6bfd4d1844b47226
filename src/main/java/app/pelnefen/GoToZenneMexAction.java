/*
 * Navigation action that carries only whether the flow came from registration. Equality and
 * hashing depend on that flag alone, and getArguments passes it under the key fromRegister.
 */
package app.pelnefen;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.ldf.gulli.R;

public final class GoToZenneMexAction implements NavDirections {
    public final boolean fromRegister;

    public GoToZenneMexAction(boolean fromRegister) {
        this.fromRegister = fromRegister;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToZenneMexAction)) {
            return false;
        }
        return this.fromRegister == ((GoToZenneMexAction) other).fromRegister;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode: true hashes to 1231 and false to 1237.
        return this.fromRegister ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "GoToZenneMex(fromRegister=" + this.fromRegister + ")";
    }

    @Override
    public final int getActionId() {
        return R.id.go_to_solrevex_max;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a fresh Bundle holding the single boolean argument.
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromRegister", this.fromRegister);
        return bundle;
    }
}
