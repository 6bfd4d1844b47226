/*
 * Presents a Random2 as a java.util.Random by forwarding each generator method to impl. This
 * includes the protected next(bits), so inherited Random methods built on next draw their bits
 * from impl.
 */
package app.random

import java.util.Random

/**
 * [java.util.Random] implementation that wraps [Random2].
 */
internal class JavaRandomWrapper(val impl: Random2) : Random() {

    /**
     * Once true, every later setSeed call throws.
     */
    private var seeded = false

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(bound: Int): Int {
        return impl.nextInt(bound)
    }

    override fun next(bits: Int): Int {
        return impl.nextBits(bits)
    }

    override fun nextLong(): Long {
        return impl.nextLong()
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    /**
     * A call that finds seeded false only sets the flag and ignores the seed value.
     */
    override fun setSeed(seed: Long) {
        if (seeded) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        // Method is called from java.util.Random constructor
        seeded = true
    }
}
