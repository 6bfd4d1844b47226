/*
 * oneOf returns true when any vararg item equals the receiver by ==; with no items it returns
 * false.
 */
package app.ext2

fun Any.log(type: String = "d") {
    when (type) {
        "d"     -> toString()
        "i"     -> toString()
        "e"     -> toString()
    }
}

fun <T : Any> T.oneOf(vararg items: T): Boolean {
    var isExist = false
    items.forEach {
        if(!isExist)isExist = it == this
    }
    return isExist
}
