/*
 * Contract for turning an untyped value into another one, with a ConversionContext at hand.
 */
package app.uri.mapping;

import conversion.ConversionContext;

public interface Converter {

    Object map(Object value, ConversionContext conversionContext);

}
