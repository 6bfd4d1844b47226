/*
 * Converter that wraps a byte array in a ByteBuffer.
 */
package app.uri.mapping;

import conversion.ConversionContext;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements Converter {

    public ByteBufferConverter() {
    }

    public ByteBufferConverter(int unused) {
    }

    @Override
    public Object map(Object value, ConversionContext conversionContext) {
        // Throws ClassCastException when value is not a byte array.
        return map((byte[]) value, conversionContext);
    }

    public ByteBuffer map(byte[] data, ConversionContext conversionContext) {
        // The buffer is backed by data itself, so a write through either one shows in the other.
        return ByteBuffer.wrap(data);
    }

}
