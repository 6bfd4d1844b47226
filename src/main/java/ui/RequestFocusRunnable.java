package ui;

import android.view.View;

/**
 * Posted to a view to take focus once it has window focus (InputFocusBuilder). Kind 0 is the only
 * kind its callers pass: the view requests focus.
 */
public final class RequestFocusRunnable implements Runnable {
    public final View view;

    public final int kind;

    public RequestFocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
