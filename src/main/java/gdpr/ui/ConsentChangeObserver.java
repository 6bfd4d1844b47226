package gdpr.ui;

import androidx.lifecycle.Observer;

/**
 * A non-Boolean value throws ClassCastException; null throws NullPointerException.
 */
public final class ConsentChangeObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        // The value is only unboxed; nothing else is done with it.
        ((Boolean) obj).booleanValue();
    }
}
