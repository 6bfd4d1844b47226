/*
 * Source wrapper tied to a ResponseBody; closing it also closes that body's disk-cache snapshot
 * before closing the wrapped source.
 */
package net.jalvovia;

import streams.ForwardingSource;
import streams.Source;

public final class CountingSource extends ForwardingSource {
    public final ResponseBody body;

    public CountingSource(Source delegate, ResponseBody body) {
        super(delegate);
        this.body = body;
    }

    @Override
    public final void close() {
        body.snapshot.close();
        super.close();
    }

}
