/*
 * Adapts a Java Random to the Random2 API by forwarding each generator call to impl, which
 * subclasses supply.
 */
package app.random

import java.util.Random

/**
 * [Random2] implementation that wraps a Java [Random].
 */
@OptIn(ExperimentalStdlibApi::class)
@Suppress("OVERRIDE_BY_INLINE")
abstract class AbstractJavaRandom : Random2() {
    /**
     * Read on every call, so a subclass can back it with a getter that returns a different
     * instance each time.
     */
    abstract val impl: Random

    /**
     * Keeps bitCount bits taken from a single impl.nextInt() value.
     */
    public override fun nextBits(bitCount: Int): Int = takeUpperBits(impl.nextInt(), bitCount)

    public override fun nextInt(): Int = impl.nextInt()

    public override fun nextInt(until: Int): Int = impl.nextInt(until)


    override fun nextLong(): Long {
        return impl.nextLong()
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        impl.nextBytes(array)
        return array
    }

}
