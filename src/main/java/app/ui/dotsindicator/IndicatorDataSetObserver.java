/*
 * Relays a DataSetObserver change to the indicator's refreshDots() after the base handling;
 * invalidation is not overridden, so it triggers no refresh.
 */
package app.ui.dotsindicator;

import android.database.DataSetObserver;

import app.ui.dotsindicator.BaseDotsIndicator;

public final class IndicatorDataSetObserver extends DataSetObserver {
    public final BaseDotsIndicator indicator;

    public IndicatorDataSetObserver(BaseDotsIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        this.indicator.refreshDots();
    }
}
