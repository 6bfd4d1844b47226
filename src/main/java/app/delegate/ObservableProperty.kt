/*
 * Keeps one value for a property delegate and lets subclasses veto or react to writes; reads
 * return the stored value directly.
 */
package app.delegate

import reflection.PropertyRef

abstract class ObservableProperty(initialValue: Any?) : PropertyDelegate {
    private var value = initialValue

    protected open fun beforeChange(oldValue: Any?, property: PropertyRef, newValue: Any?): Boolean = true
    protected open fun afterChange(oldValue: Any?, property: PropertyRef, newValue: Any?): Unit {}

    final override fun getValue(thisRef: Any?, property: PropertyRef): Any? = this.value

    final override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        val oldValue = this.value
        // A false from beforeChange drops the write silently, so the old value stays and
        // afterChange is not called.
        if (!beforeChange(oldValue, property, value)) {
            return
        }
        this.value = value
        afterChange(oldValue, property, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"

}
