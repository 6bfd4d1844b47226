/*
 * Backs the random abstraction with the calling thread's ThreadLocalRandom, fetched again on every
 * call, so one instance serves many threads without contention. Each ranged override delegates
 * directly to it: origins are inclusive and bounds exclusive.
 */
package util.random

import app.random.AbstractJavaRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractJavaRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    public override fun nextDouble(bound: Double): Double {
        return ThreadLocalRandom.current().nextDouble(bound)
    }

    public override fun nextInt(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    public override fun nextLong(bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(bound)
    }

    public override fun nextLong(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }
}
