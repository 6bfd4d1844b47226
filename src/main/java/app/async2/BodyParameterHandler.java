/*
 * Fills a request builder's body from one method parameter, converting the argument with the
 * supplied converter and reporting failures against that method and parameter index.
 */
package app.async2;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends RequestParameterHandler {
    public final Method method;
    public final int parameterIndex;
    public final ItemClickListener converter;

    public BodyParameterHandler(Method method, int i, ItemClickListener converter) {
        this.method = method;
        this.parameterIndex = i;
        this.converter = converter;
    }

    @Override // app.async2.RequestParameterHandler
    public final void apply(Vendor builder, Object obj) {
        int i = this.parameterIndex;
        Method method = this.method;
        if (obj != null) {
            try {
                // An IOException from conversion is rethrown as a parameter error that names the
                // value and keeps the cause.
                builder.body = (net.jalvovia.RequestPayload) this.converter.convert(obj);
                return;
            } catch (IOException e) {
                throw RequestParameterHandler.parameterErrorWithCause(method, e, i, "Unable to convert " + obj + " to RequestBody");
            }
        }
        // Reached only when the argument is null, since a null body is rejected.
        throw RequestParameterHandler.parameterError(method, i, "Body parameter value must not be null.");
    }
}
