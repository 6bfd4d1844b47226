/*
 * Converter that parses a String into an android.net.Uri.
 */
package app.uri.mapping;

import conversion.ConversionContext;

import android.net.Uri;

public final class UriConverter implements Converter {

    public UriConverter() {
    }

    public UriConverter(int unused) {
    }

    @Override
    public Object map(Object value, ConversionContext conversionContext) {
        return map((String) value, conversionContext);
    }

    public Uri map(String value, ConversionContext conversionContext) {
        // Uri.parse does not validate the text, so a malformed string still produces a Uri object.
        return Uri.parse(value);
    }
}
