/*
 * Handles the system back press for a DrabeRaFragment, choosing the navigation step from the
 * fragment's context type. Onboarding profile creation goes to home, parental profile creation
 * pops back to the manage-profiles screen, and every other context pops one back-stack entry.
 */
package app.drabera;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import app.ext2.FragmentKt;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment;

public final class DrabeRaBackCallback extends OnBackPressedCallback {
    public final DrabeRaFragment this$0;

    public DrabeRaBackCallback(DrabeRaFragment drabeRaFragment) {
        // Passing true makes the callback enabled from the start, so it takes back presses as soon
        // as it is registered.
        super(true);
        this.this$0 = drabeRaFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        DrabeRaFragment drabeRaFragment = this.this$0;
        switch (CreateProfileSwitchMap.$EnumSwitchMapping$0[drabeRaFragment.getContextType().ordinal()]) {
            case 1:
                FragmentKt.navigate(drabeRaFragment, NavigationActions.Companion.goToHome());
                return;
            case 2:
                // getSafeNavController can return null; the back press is then consumed without
                // any navigation.
                NavController safeNavController = FragmentKt.getSafeNavController(drabeRaFragment);
                if (safeNavController != null) {
                    // Pops down to manageProfilesFragment and keeps it, since inclusive is false;
                    // saveState is false, so popped entries are not saved.
                    safeNavController.popBackStack(R.id.manageProfilesFragment, false, false);
                    return;
                }
                return;
            default:
                NavController safeNavController2 = FragmentKt.getSafeNavController(drabeRaFragment);
                if (safeNavController2 != null) {
                    safeNavController2.popBackStack();
                    return;
                }
                return;
        }
    }
}
