package ads2

class ResultForwarder(
    val callback: (Any?, Any?, Any?, Any?) -> Any?
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(
        obj1: Any?,
        obj2: Any?,
        obj3: Any?,
        obj4: Any?
    ) {
        val ads        = (obj1 as List<*>?)
        val extensions = (obj2 as Map<*, *>?)
        val error      = (obj3 as Error?)
        val tag        = (obj4 as Pair<*, *>?)

        // Extensions pass only alongside ads; on failure only the error goes through, and the
        // tag's first element goes as a string.
        if (ads != null) {
            callback(ads, extensions, null, tag?.first as String?)
        } else {
            callback(null, null, error, tag?.first as String?)
        }
    }
}
