/*
 * Wraps a response body so its bytes are read through a buffered CatchingSource built over the
 * delegate's source, while length, content type and close go straight to the delegate.
 */
package app.async2;

import java.io.IOException;

public final class BufferedResponseBody extends net.jalvovia.CoroutineHolder {
    public IOException thrownException;
    public final net.jalvovia.CoroutineHolder delegate;
    public final bufferio.BufferedByteSource bufferedSource;

    public BufferedResponseBody(net.jalvovia.CoroutineHolder delegate) {
        super(0);
        this.delegate = delegate;
        // The buffered source is built once here, so each source() call returns the same buffer
        // and reads continue where the last stopped.
        this.bufferedSource = (bufferio.BufferedByteSource) bufferio.Sources.buffer(new forwarding.CatchingSource(this, delegate.source()));
    }

    @Override // net.jalvovia.CoroutineHolder
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override // net.jalvovia.CoroutineHolder
    public final net.jalvovia.ContentType contentType() {
        return this.delegate.contentType();
    }

    @Override // net.jalvovia.CoroutineHolder, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.delegate.close();
    }

    @Override // net.jalvovia.CoroutineHolder
    public final bufferio.ByteSource source() {
        return this.bufferedSource;
    }
}
