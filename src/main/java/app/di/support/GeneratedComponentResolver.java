/*
 * Resolves a typed component from a holder object. A GeneratedComponent is cast straight to the
 * requested type, a ComponentHolder is unwrapped and resolved again, and anything else raises
 * IllegalStateException naming its class.
 */
package app.di.support;

import components.ComponentHolder;
import components.GeneratedComponent;

public abstract class GeneratedComponentResolver {

    public static <T> T get(Object componentHolder, Class<T> type) {
        if (componentHolder instanceof GeneratedComponent) {
            return type.cast(componentHolder);
        } else if (componentHolder instanceof ComponentHolder) {
            // The recursion repeats through nested holders until a GeneratedComponent is reached;
            // a null inner component falls to the else branch and fails on getClass.
            return get(((ComponentHolder) componentHolder).generatedComponent(), type);
        } else {
            throw new IllegalStateException(
                    "Given component holder " + componentHolder.getClass() + " does not implement "
                            + GeneratedComponent.class + " or " + ComponentHolder.class
            );
        }
    }

}
