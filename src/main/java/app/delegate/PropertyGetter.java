/*
 * Read-only delegate contract that returns a value for a receiver and a Kotlin property.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyGetter {
    Object getValue(Object thisRef, KProperty<?> property);
}
