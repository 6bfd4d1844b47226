/*
 * Consumer whose accept takes a plain Object and casts it to BillingResult; any other type raises
 * ClassCastException.
 */
package billing;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public WallpaperType listener;

    public ResultConsumer(WallpaperType listener) {
    }

    @Override
    public final void accept(Object obj) {
        BillingResult result = (BillingResult) obj;
        throw null;
    }

    public ResultConsumer() {
    }
}
