/*
 * Destination singleton whose parcel form is one int. PlayEpisodeCreator, published as CREATOR,
 * answers with this instance, so no duplicate objects arise.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

object PlayEpisodeDestination: Destination(value = "lire_un_episode") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Zero means no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "PlayEpisode"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayEpisodeDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Fixed hash: only one value can ever equal this object.
        return 1121038039
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PlayEpisodeDestination> = PlayEpisodeCreator()
}
