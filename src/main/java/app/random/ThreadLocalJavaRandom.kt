package app.random

import java.util.Random

/**
 * Random backed by a per-thread Java [Random] instance.
 */
class ThreadLocalJavaRandom : AbstractJavaRandom() {
    private val holder = RandomHolder()
    /**
     * Read from holder on every access rather than cached in a field.
     */
    override val impl: Random
        get() = holder.get()
}
