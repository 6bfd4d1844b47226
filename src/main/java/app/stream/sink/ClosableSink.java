/*
 * Passes writes and flushes to the writer state's sink, and on close pops the writer's current
 * scope, which must be 9, advancing the enclosing path index.
 */
package app.stream.sink;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class ClosableSink implements Sink
{

    public final WriterState state;

    @Override
    public void write(final Buffer p0, final long p1) {
        this.state.sink.write(p0, p1);
    }

    @Override
    public void flush() {
        this.state.sink.flush();
    }

    @Override
    public void close() {
        final ScopedWriter writer = this.state;
        // Closing outside scope 9 raises AssertionError and leaves the stack unchanged.
        if (writer.peekScope() != 9) {
            throw new AssertionError();
        }
        // leave the current scope and advance the index of the enclosing one
        final int size = writer.stackSize--;
        writer.pathIndices[size - 2]++;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    public ClosableSink(final WriterState state) {
        super();
        this.state = state;
    }
}
