/*
 * Supplies a two-argument function with two separate behaviours chosen by type. Type 0 treats the
 * target as a MusicService and adds a MediaMetadataCompat to its goMusicSource with a Boolean
 * flag. Any other type is one fold step over a flow collector's context. It compares each incoming
 * context element with the SafeCollector's collectContext, counts the elements that match and
 * rejects emissions from a different coroutine.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import com.jaltevo.lanviren.exoplayer.MusicService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import kotlin.coroutines.CoroutineContext

class MediaUpdateFunction : Function2<Any?, Any?, Any?> {
    val type: Int

    val `object`: Any?

    constructor(`object`: Any?, type: Int) {
        this.type = type
        this.`object` = `object`
    }

    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        when (type) {
            0 -> {
                val newMedia = obj1 as MediaMetadataCompat
                val booleanValue = obj2 as Boolean
                (`object` as MusicService).goMusicSource.addMedia(
                    newMedia,
                    booleanValue
                )
                return Unit
            }
            else -> {
                // number is the running count. A non-Job element that differs from the collector's
                // returns Int.MIN_VALUE instead of a count, and an identical one adds 1.
                val number = (obj1 as Number).toInt()
                val element = obj2 as CoroutineContext.Element

                val key = element.key
                val elem = (`object` as SafeCollector<*>).collectContext.get(key)

                return when {
                    key !== Job -> {
                        if (element !== elem) Int.MIN_VALUE
                        else number + 1
                    }
                    else -> {
                        // For the Job key, the emitting job's transitive parent must be the
                        // collector's job, or the call throws. With no collector job the count is
                        // unchanged (2 stays 2), and a matching job adds 1 (2 becomes 3).
                        val oldRepr = elem as Job?
                        val newRepr = (element as Job).transitiveCoroutineParent(oldRepr)

                        if (newRepr !== oldRepr) {
                            throw IllegalStateException("Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $newRepr, expected child of $oldRepr.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        }
                        oldRepr?.let { number + 1 } ?: number
                    }
                }
            }
        }
    }
}
