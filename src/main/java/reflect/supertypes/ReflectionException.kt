/*
 * Checked exception that carries a reflection failure as its cause.
 */
package reflect.supertypes

class ReflectionException : Exception {
    constructor(cause: IllegalAccessException) : super(cause)
    constructor(e: Throwable) : super(e)

}
