/*
 * Supplies response converters for Optional types by delegating to the converter for the wrapped
 * type and wrapping the result.
 */
package app.async2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends AdUtils {
    @Override // app.async2.AdUtils
    public final ItemClickListener responseBodyConverter(Type type, Annotation[] annotationArr, LongPreference longPreference) {
        // Any type whose raw type is not Optional gets null.
        if (RequestParameterHandler.getRawType(type) != Optional.class) {
            return null;
        }
        // Looks up the converter for the Optional's first type argument, so Optional<User> asks
        // for a User converter, then wraps it in a PlayerAdapter of kind 16.
        ItemClickListener nextResponseBodyConverter = longPreference.nextResponseBodyConverter(null, RequestParameterHandler.typeArgument(0, (ParameterizedType) type), annotationArr);
        return new app.playback.PlayerAdapter(nextResponseBodyConverter, 16);
    }

    public static OptionalConverterFactory create() {
        return new OptionalConverterFactory();
    }

    public OptionalConverterFactory() {
        super(0);
    }
}
