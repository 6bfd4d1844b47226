/*
 * Compares media descriptions field by field: two descriptions are equal when media ID, media URI,
 * title, subtitle and icon URI all match, and other fields such as description text and extras are
 * ignored; the list overloads build on this check.
 */
package app.media.metadata

import android.support.v4.media.MediaDescriptionCompat

fun MediaDescriptionCompat.isEqualTo(mediaDescription: MediaDescriptionCompat): Boolean {
    return !(
        this.mediaId != mediaDescription.mediaId
            || this.mediaUri != mediaDescription.mediaUri
            || this.title != mediaDescription.title
            || this.subtitle != mediaDescription.subtitle
            || this.iconUri != mediaDescription.iconUri
        )
}
fun MediaDescriptionCompat.isNotEqualTo(mediaDescription: MediaDescriptionCompat): Boolean {
    return !this.isEqualTo(mediaDescription)
}
fun List<MediaDescriptionCompat>.isNotEqualTo(listMediaDescription: List<MediaDescriptionCompat>): Boolean {
    return !isEqualTo(listMediaDescription)
}
fun List<MediaDescriptionCompat>.isEqualTo(listMediaDescription: List<MediaDescriptionCompat>): Boolean {
    // Lists of different sizes are unequal at once; otherwise items are compared by index, so the
    // same items in another order make the lists unequal.
    if (this.size != listMediaDescription.size) return false
    for (i in listMediaDescription.indices) {
        if (listMediaDescription[i].isNotEqualTo(this[i])) {
            return false
        }
    }
    return true
}
