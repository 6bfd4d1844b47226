/*
 * Keeps a time-ordered linked queue of pooled ShakeSample nodes, with running totals of all
 * samples and of above-threshold samples. add purges nodes older than the maximum window before
 * appending. isShaking compares the span from oldest to newest against the minimum window, and the
 * counts against a three-quarter share. clear returns all nodes to the pool.
 */
package app.shake

import com.ad.core.utils.common.extension.toNanoSecondsTimestamp
import shake.ShakeDetectorSettings

class ShakeDetector(
    private val settings: ShakeDetectorSettings,
) {

    private val pool = SamplePool()
    private var head: ShakeSample? = null
    private var tail: ShakeSample? = null
    private var count = 0
    private var shakeCount = 0

    fun add(timestamp: Long, isAboveThreshold: Boolean) {
        purge(timestamp - settings.maxWindowSize.toNanoSecondsTimestamp())
        val sample = pool.acquire()
        sample.timestamp = timestamp
        sample.isShake = isAboveThreshold
        // A pooled node may still hold a stale successor, so next is reset before the node is
        // appended.
        sample.next = null
        if (tail != null) {
            tail?.next = sample
        }
        tail = sample
        if (head == null) {
            head = sample
        }
        count++
        if (isAboveThreshold) {
            shakeCount++
        }
    }

    fun clear() {
        var current = head
        while (current != null) {
            val next = current.next
            pool.release(current)
            current = next
        }
        head = current
        tail = null
        count = 0
        shakeCount = 0
    }

    // Shaking when the samples span the minimum window and at least three quarters of them are shakes
    fun isShaking(): Boolean {
        val t = tail
        val h = head
        // With 10 samples the threshold is 5 + 2 = 7 shakes, because each shr rounds its half or
        // quarter down.
        return t != null && h != null && t.timestamp - h.timestamp >= settings.minWindowSize.toNanoSecondsTimestamp() && shakeCount >= (count shr 1) + (count shr 2)
    }

    fun purge(minTimestamp: Long) {
        var current = head
        // Removal stops once count falls below minQueueSize, so purging never takes the queue
        // below minQueueSize minus one samples.
        while (count >= settings.minQueueSize && current != null && minTimestamp - current.timestamp > 0) {
            if (current.isShake) {
                shakeCount--
            }
            count--
            val next = current.next
            if (next == null) {
                tail = null
            }
            pool.release(current)
            current = next
        }
        head = current
    }
}
