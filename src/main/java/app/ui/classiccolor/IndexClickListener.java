/*
 * Click listener that hands a stored int to a one-argument callback each time its view is clicked.
 */
package app.ui.classiccolor;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class IndexClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 callback;
    public final int argument;

    public IndexClickListener(Function1 callback, int argument, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.callback;
        int argument = this.argument;
        // Whatever the variant, the int is boxed to an Integer and passed to the callback, and the
        // callback's return value is ignored.
        switch (variant) {
            case 0:
                callback.invoke(argument);
                return;
            default:
                callback.invoke(argument);
                return;
        }
    }
}
