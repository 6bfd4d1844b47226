/*
 * Declares a class whose constructor takes an index defaulting to zero.
 */
package app.defaults

class DefaultCtorHolderB {
    @JvmOverloads
    constructor(index: Int = 0)
}
