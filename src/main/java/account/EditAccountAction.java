/*
 * A no-argument callback bound to an edit-account fragment, whose kind is fixed at construction
 * and picks what invoke does. Kind 0 sends DeleteAccountEvent to the fragment's view model, and
 * every other kind calls setPropertiesAndTrackScreen on the fragment. Both paths return Unit.
 */
package account;

import app.theme.DeleteAccountEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment;

public final class EditAccountAction implements Function0 {
    public final int kind;
    public final EditAccountFragment fragment;

    public EditAccountAction(EditAccountFragment editAccountFragment, int n) {
        this.kind = n;
        this.fragment = editAccountFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.fragment.setPropertiesAndTrackScreen();
                return Unit.INSTANCE;
            }
            case 1: {
                this.fragment.setPropertiesAndTrackScreen();
                return Unit.INSTANCE;
            }
            case 2: {
                this.fragment.setPropertiesAndTrackScreen();
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so it leaves the switch and reaches the delete dispatch below.
            case 0: 
        }
        this.fragment.getViewModel().dispatchEvent(DeleteAccountEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
