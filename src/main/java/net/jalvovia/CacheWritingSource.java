/*
 * Sink wrapper that, on close, marks a cache write as done and counts it, then closes the delegate
 * and commits the disk-cache editor.
 */
package net.jalvovia;

import app.tasks.CacheWriteState;

import diskcache.DiskLruCache;

import streams.ForwardingSink;
import streams.Sink;

public final class CacheWritingSource extends ForwardingSink {
    public final Cache cache;
    public final CacheWriteState editorHolder;

    public CacheWritingSource(Cache cache, CacheWriteState editorHolder, Sink sink) {
        super(sink);
        this.cache = cache;
        this.editorHolder = editorHolder;
    }

    @Override
    public final void close() {
        Cache cache = this.cache;
        CacheWriteState editor = this.editorHolder;
        // The check and update happen under the cache lock, so only a close that finds done still
        // false counts the write and reaches the commit.
        synchronized (cache) {
            if (editor.done) {
                return;
            }
            editor.done = true;
            cache.writeSuccessCount++;
        }
        super.close();
        ((DiskLruCache.Editor) this.editorHolder.editor).commit();
    }
}
