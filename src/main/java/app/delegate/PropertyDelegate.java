/*
 * Read-write delegate contract that adds setValue to the getter, taking the receiver, the Kotlin
 * property and the new value.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyDelegate extends PropertyGetter {
    @Override
    Object getValue(Object thisRef, KProperty<?> property);

    void setValue(Object thisRef, KProperty<?> property, Object value);
}
