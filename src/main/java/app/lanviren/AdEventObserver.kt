/*
 * Forwards playback updates to the ad manager. A position value becomes a mid-roll check against
 * the current track. An end-of-media flag triggers a post-roll, unless the finished item is itself
 * an ad.
 */
package app.lanviren

import androidx.lifecycle.Observer
import app.media.metadata.isAdMedia

class AdEventObserver(private val adManager: AdManager2,
                      private val eventType : Int) : Observer<Any> {

    override fun onChanged(any: Any) {

        // type 0 observes the playback position, any other type observes the end of the media
        when(eventType) {

            0 -> {

                val videoMetadata = adManager._musicServiceConnection.curPlayingSong.value

                // The cast throws ClassCastException if an observer of type 0 is attached to a
                // source that does not emit Long values.
                val elementToPlay = any as Long

                videoMetadata?.let {

                    adManager.onMidroll(it, elementToPlay)

                }
            }
            else -> {

                val mediaHasEnded = any as Boolean

                val curPlayingSong = adManager._musicServiceConnection.curPlayingSong.value

                // The isAdMedia check keeps the end of an ad item from requesting another
                // post-roll.
                if(mediaHasEnded && curPlayingSong != null && !curPlayingSong.isAdMedia()){
                    adManager.onPostroll(curPlayingSong)
                }
            }
        }
    }
}
