/*
 * Applies one method parameter to a request builder, branching on kind: kind 0 adds a whole header
 * set, any other kind sets the relative URL.
 */
package app.async2;

import java.lang.reflect.Method;

public final class HeadersOrUrlParameterHandler extends RequestParameterHandler {
    public final int kind;
    public final Method method;
    public final int parameterIndex;

    public HeadersOrUrlParameterHandler(Method method, int i, int i2) {
        this.kind = i2;
        this.method = method;
        this.parameterIndex = i;
    }

    @Override // app.async2.RequestParameterHandler
    public final void apply(Vendor builder, Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 copies every header from the set into the builder's headers builder; a
                // null set is rejected with a parameter error.
                net.jalvovia.HeaderSet headers = (net.jalvovia.HeaderSet) obj;
                if (headers != null) {
                    net.jalvovia.HeaderSet.Builder headersBuilder = builder.headersBuilder;
                    headersBuilder.getClass();
                    httpinternal.HeaderFunctions.commonAddAll(headersBuilder, headers);
                    return;
                }
                throw RequestParameterHandler.parameterError(this.method, this.parameterIndex, "Headers parameter must not be null.", new Object[0]);
            default:
                // For the URL kind, null is rejected; any other value is turned into the relative
                // URL with toString, so a URI and its string form give the same result.
                if (obj == null) {
                    throw RequestParameterHandler.parameterError(this.method, this.parameterIndex, "@Url parameter is null.", new Object[0]);
                }
                builder.relativeUrl = obj.toString();
                return;
        }
    }
}
