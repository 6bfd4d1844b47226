/*
 * Turns a key and a fractional value into a quoted label with a whole-number percent.
 */
package app.speech

object PercentLabelFormatter : Function1<Pair<String, Float>, String> {
    override fun invoke(pair: Pair<String, Float>): String {
        val (key, value) = pair
        // toInt truncates toward zero, so ("yes", 0.875f) gives 87.5, then 87, and the result is
        // 'yes': 87%.
        val percent = (value * 100).toInt()
        return buildString {
            append("'")
            append(key)
            append("': ")
            append(percent)
            append('%')
        }
    }
}
