package app.reflect2

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.s_2

internal class RecordlessReflectionFactory : s_2() {
    /**
     * Throws before using its arguments, so a null klass or field gives the same exception.
     */
    override fun u(klass: Class<*>?, field: Field?) =
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")

    override fun w(klass: Class<*>?) =
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")

    override fun B(klass: Class<*>?) =
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")

    override fun I(klass: Class<*>?) = false
}
