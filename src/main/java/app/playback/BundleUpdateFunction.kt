/*
 * Lets one of two MusicService update methods be called as a three-argument function, chosen by
 * type. Type 0 calls updateMedia and any other type calls updateLocaleFile; the result is always
 * Unit.
 */
package app.playback

import android.os.Bundle
import com.jaltevo.lanviren.exoplayer.MusicService

class BundleUpdateFunction
    : Function3<Any?, Any?, Any?, Any?>
{

    val type: Int

    val dest: MusicService

    constructor(`object`: MusicService, type: Int) {
        this.type = type
        this.dest = `object`
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (type) {
            0 -> {
                val str = arg1 as String
                val bundle = arg2 as Bundle
                val booleanValue = arg3 as Boolean
                dest.updateMedia(
                    str,
                    bundle,
                    booleanValue
                )
            }
            else -> {
                val str = arg1 as String
                val booleanValue = arg2 as Boolean
                // Only this third argument may be null; a null passed in any other position makes
                // its non-null cast throw.
                val localePath = arg3 as String?
                dest.updateLocaleFile(str, booleanValue, localePath)
            }
        }

        return Unit
    }

}
