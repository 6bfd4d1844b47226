/*
 * Spreads one parameter over the element handler, applying it once per element; kind 0 treats the
 * value as an Iterable, any other kind as an array.
 */
package app.async2;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class IterableParameterHandler extends RequestParameterHandler {
    public final int kind;
    public final RequestParameterHandler elementHandler;

    public IterableParameterHandler(RequestParameterHandler elementHandler, int i) {
        this.kind = i;
        this.elementHandler = elementHandler;
    }

    @Override // app.async2.RequestParameterHandler
    public final void apply(Vendor builder, Object obj) {
        switch (this.kind) {
            case 0:
                // A null Iterable or array adds nothing and raises no error; each element,
                // including null ones, goes to the element handler, which then decides.
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        this.elementHandler.apply(builder, it.next());
                    }
                    return;
                }
                return;
            default:
                if (obj != null) {
                    // Reflective access covers primitive arrays too: an int[] of 1 and 2 makes two
                    // apply calls with boxed Integer values.
                    int length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        this.elementHandler.apply(builder, Array.get(obj, i));
                    }
                    return;
                }
                return;
        }
    }
}
