/*
 * Keeps the program-details header's focus and click state in step with the selected tab. Invoked
 * with a selected tab id, it enables the header background for every tab except the info tab.
 */
package app.details.audio;

import kotlin.jvm.functions.Function1;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding;

import kotlin.Unit;

public final class HeaderFocusSetter implements Function1 {
    /**
     * Chooses the switch branch in invoke, but both branches apply the same rule, so every value
     * behaves alike.
     */
    public final int kind;

    public final FragmentDetailsProgramBinding binding;

    public HeaderFocusSetter(FragmentDetailsProgramBinding fragmentDetailsProgramBinding, int kind) {
        this.kind = kind;
        this.binding = fragmentDetailsProgramBinding;
    }

    // The header is only focusable and clickable while a tab other than the info tab is selected.
    @Override // app.functional.Invoker1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a boxed Integer tab id; anything else fails the cast with
                // ClassCastException.
                int selectedTabId = ((Integer) obj).intValue();
                FragmentDetailsProgramBinding fragmentDetailsProgramBinding = this.binding;
                // For example, selecting nav_info gives false, so the header can neither take
                // focus nor be clicked.
                boolean enabled = selectedTabId != R.id.nav_info;
                fragmentDetailsProgramBinding.headerBackground.setFocusable(enabled);
                fragmentDetailsProgramBinding.headerBackground.setClickable(enabled);
                return Unit.INSTANCE;
            default:
                int selectedTabId2 = ((Integer) obj).intValue();
                FragmentDetailsProgramBinding fragmentDetailsProgramBinding2 = this.binding;
                boolean enabled2 = selectedTabId2 != R.id.nav_info;
                fragmentDetailsProgramBinding2.headerBackground.setFocusable(enabled2);
                fragmentDetailsProgramBinding2.headerBackground.setClickable(enabled2);
                return Unit.INSTANCE;
        }
    }
}
