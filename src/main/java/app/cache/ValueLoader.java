/*
 * LazyValue that holds a fixed value and reports it as its preset LoadResult, with 0 and false,
 * whatever the exclusive flag is.
 */
package app.cache;

import app.functional.Invoker0;

public final class ValueLoader extends LazyValue {
    public final Object value;

    public ValueLoader(LockingStorage base, Invoker0 computer, Object value) {
        super(base, computer);
        this.value = value;
    }

    @Override
    public final LoadResult presetResult(boolean exclusive) {
        return new LoadResult(0, this.value, false);
    }
}
