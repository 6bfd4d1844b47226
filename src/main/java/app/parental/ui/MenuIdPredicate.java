/*
 * Zero-argument check on a stored view id, with the rule picked by type. Types 0 through 6 return
 * TRUE only for one fixed id. Type 7, and any type outside 0 to 7, return TRUE for any
 * non-negative id.
 */
package app.parental.ui;

import kotlin.jvm.functions.Function0;

public final class MenuIdPredicate implements Function0 {

    public final int type;

    public final int $viewId;

    public MenuIdPredicate(int viewId, int type) {
        this.type = type;
        this.$viewId = viewId;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Example: a viewId of 2131362292 gives TRUE, and any other id gives FALSE.
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 1:
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 2:
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 3:
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 4:
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 5:
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 6:
                return $viewId == 2131362292 ? Boolean.TRUE : Boolean.FALSE;

            case 7:
                // Example: viewId 0 gives TRUE and viewId -1 gives FALSE. The default branch
                // applies the same test.
                return $viewId >= 0 ? Boolean.TRUE : Boolean.FALSE;

            default:
                return $viewId >= 0 ? Boolean.TRUE : Boolean.FALSE;
        }
    }
}
