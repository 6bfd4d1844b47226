/*
 * Response body served from a disk-cache snapshot. The bytes come from one snapshot source,
 * wrapped in a CountingSource and then buffered, so closing the body's source also closes the
 * snapshot. Content type and length are kept as raw header strings and parsed on each call.
 */
package net.jalvovia;

import diskcache.DiskLruCache;

import httpinternal.MediaTypeParser;
import httpinternal.ParseUtils;

import streams.BufferedSource;
import streams.RealBufferedSource;
import streams.Source;
import streams.Streams;

public final class ResponseBody extends AbstractResponseBody {

    public final String contentLengthString;
    public final RealBufferedSource bufferedSource;
    public final DiskLruCache.Snapshot snapshot;
    public final String contentTypeString;

    public ResponseBody(DiskLruCache.Snapshot snapshot, String contentTypeString, String contentLengthString) {
        super(0);
        this.snapshot = snapshot;
        this.contentTypeString = contentTypeString;
        this.contentLengthString = contentLengthString;
        Source rawSource = snapshot.getSource(1);
        // The wrapper receives this, so its close can reach the snapshot field assigned above.
        this.bufferedSource = (RealBufferedSource) Streams.buffer(new CountingSource(rawSource, this));
    }

    @Override
    public final long contentLength() {
        String contentLengthString = this.contentLengthString;
        // A null length string returns -1 at once; -1 stands for an unknown length and is also the
        // parse fallback.
        if (contentLengthString != null) {
            return ParseUtils.toLongOrDefault(contentLengthString, -1L);
        }
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        String cts = this.contentTypeString;
        // A null type string yields null without parsing.
        return cts != null ? MediaTypeParser.commonToMediaTypeOrNull(cts) : null;
    }

    @Override
    public final BufferedSource source() {
        return this.bufferedSource;
    }
}
