/*
 * Converter that reduces an HttpRequest to its url field.
 */
package app.uri.mapping;

import conversion.ConversionContext;

import net.jalvovia.HttpRequest;

public final class StringConverter implements Converter {

    public StringConverter() {
    }

    public StringConverter(int unused) {
    }

    @Override
    public Object map(Object value, ConversionContext conversionContext) {
        // Throws ClassCastException for anything that is not an HttpRequest; a null value passes
        // the cast and fails on the field read instead.
        return map((HttpRequest) value, conversionContext);
    }

    public String map(HttpRequest request, ConversionContext conversionContext) {
        return request.url;
    }

}
