/*
 * Checks that two metadata lists have the same size and, index by index, the same description
 * media ID, media URI, title and subtitle; icon URI and all other keys are not compared.
 */
package app.media.metadata

import android.support.v4.media.MediaMetadataCompat

fun List<MediaMetadataCompat>.isEqual(secondList: List<MediaMetadataCompat>): Boolean {
    return when (this.size == secondList.size) {
        true -> {
            this.forEachIndexed { index, first ->
                val second = secondList[index]
                if (!(first.description.mediaId == second.description.mediaId
                    && first.description.mediaUri == second.description.mediaUri
                    && first.description.title == second.description.title
                    && first.description.subtitle == second.description.subtitle)) return@isEqual false
            }
            true
        }
        false -> false
    }
}
