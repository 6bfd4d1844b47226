/*
 * Turns a whole-dataset change on a RecyclerView adapter into a refreshDots() call on the
 * indicator; range notifications keep the base no-op behavior.
 */
package app.ui.dotsindicator;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dotsindicator.BaseDotsIndicator;

public final class DotsAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final BaseDotsIndicator indicator;

    public DotsAdapterObserver(BaseDotsIndicator dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void onChanged() {
        this.indicator.refreshDots();
    }
}
