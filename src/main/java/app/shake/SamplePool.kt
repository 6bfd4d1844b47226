/*
 * Recycles ShakeSample objects on a free list linked through their next field, creating a new one
 * only when that list is empty.
 */
package app.shake

class SamplePool {

    private var freeHead: ShakeSample? = null

    fun acquire(): ShakeSample {
        var acquired = freeHead
        if (acquired == null) {
            acquired = ShakeSample()
        } else {
            freeHead = acquired.next
        }
        return acquired
    }

    fun release(sample: ShakeSample) {
        sample.next = freeHead
        freeHead = sample
    }
}
