package app.random

import java.util.Random

/**
 * Returns a [Random] instance that uses this [Random2] instance as a random bits generator.
 */
fun Random2.asJavaRandom(): Random = (this as? AbstractJavaRandom)?.impl ?: JavaRandomWrapper(this)

/**
 * Returns a [Random2] instance that uses this [Random] instance as a random bits generator.
 */
fun Random.asKotlinRandom(): Random2 = (this as? JavaRandomWrapper)?.impl ?: KotlinRandomWrapper(this)

/**
 * Example: high = 1 and low = 0 gives 2^27 / 2^53 = 2^-26.
 */
internal fun doubleFromParts(high: Int, low: Int): Double {
    var hi = high.toLong() shl 27
    hi += low
    return hi.toDouble() / (1L shl 53)
}
