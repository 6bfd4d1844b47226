/*
 * Stands in for a body whose content has already been converted: it keeps only the media type and
 * length, and refuses raw reads.
 */
package app.async2;

public final class ConvertedResponseBody extends net.jalvovia.CoroutineHolder {
    public final net.jalvovia.ContentType mediaType;
    public final long length;

    public ConvertedResponseBody(net.jalvovia.ContentType mediaType, long length) {
        super(0);
        this.mediaType = mediaType;
        this.length = length;
    }

    @Override // net.jalvovia.CoroutineHolder
    public final long contentLength() {
        return this.length;
    }

    @Override // net.jalvovia.CoroutineHolder
    public final net.jalvovia.ContentType contentType() {
        return this.mediaType;
    }

    @Override // net.jalvovia.CoroutineHolder
    public final bufferio.ByteSource source() {
        // Any attempt to read bytes fails, since this body carries no source.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
