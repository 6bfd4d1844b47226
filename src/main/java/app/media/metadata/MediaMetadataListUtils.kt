package app.media.metadata

import android.support.v4.media.MediaMetadataCompat

/**
 * Equal only when sizes match and each pair matches on a, h, b and c. f is not compared here.
 */
fun List<MediaMetadataCompat>.isEqual(secondList: List<MediaMetadataCompat>): Boolean {
    return when (this.size == secondList.size) {
        true -> {
            this.forEachIndexed { index, first ->
                val second = secondList[index]
                if (!(first.description.a == second.description.a
                    && first.description.h == second.description.h
                    && first.description.b == second.description.b
                    && first.description.c == second.description.c)) return@isEqual false
            }
            true
        }
        false -> false
    }
}
