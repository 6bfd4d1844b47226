/*
 * Pairs a fixed result for any parsed input with a write path that always fails. The failure cites
 * the subtypes held by labelAdapter, so the error names the choices.
 */
package app.json;

import app.stream.sink.EncodingState;
import app.stream.sink.JsonAdapter;
import app.stream.sink.JsonReader;

/** Fallback adapter: reads any value as the default and refuses to write unregistered subtypes. */
public final class SubtypeAdapter extends JsonAdapter {
    public final AlphabetListener labelAdapter;
    public final Object fallbackValue;

    public SubtypeAdapter(AlphabetListener labelAdapter, Object fallbackValue) {
        super(0);
        this.labelAdapter = labelAdapter;
        this.fallbackValue = fallbackValue;
    }

    @Override public Object fromJson(JsonReader reader) {
        // The value is consumed so the reader moves past it, whatever its shape.
        reader.skipValue();
        return fallbackValue;
    }

    @SuppressWarnings("unchecked")
    @Override public void toJson(EncodingState writer, Object value) {
        // A null value fails earlier, with a NullPointerException from getClass.
        throw new IllegalArgumentException("Expected one of "
                + labelAdapter.subtypes + " but found " + value + ", a "
                + value.getClass() + ". Register this subtype.");
    }
}
