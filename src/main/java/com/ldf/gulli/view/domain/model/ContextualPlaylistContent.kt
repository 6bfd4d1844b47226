/*
 * Holds a playlist of episodes, the episode to start from and an optional link, parcelled field by
 * field and marked for Moshi JSON handling. writeToParcel and createFromParcel share one layout:
 * linkMore, the episode count, each episode, then launchEpisode.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.solrevex.view.domain.model.Episode

@JsonClass(generateAdapter = true)
data class ContextualPlaylistContent(
        val linkMore: String?,
        val episodes: List<Episode>,
        val launchEpisode: Episode
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextualPlaylistContent> = object : Parcelable.Creator<ContextualPlaylistContent> {
            override fun createFromParcel(parcel: Parcel): ContextualPlaylistContent {
                val linkMore = parcel.readString()
                val size = parcel.readInt()
                val list = ArrayList<Episode>(size)
                // Reads exactly size episodes so that launchEpisode is read from where the list
                // ends. With a count of 0 the list stays empty and the next data read is
                // launchEpisode.
                repeat(times = size, action = {
                    list.add(Episode.CREATOR.createFromParcel(parcel))
                })
                val launchEpisode = Episode.CREATOR.createFromParcel(parcel)
                return ContextualPlaylistContent(linkMore, list, launchEpisode)
            }

            override fun newArray(size: Int): Array<ContextualPlaylistContent?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(receiver = dest) {
            writeString(linkMore)
            writeInt(episodes.size)
            episodes.forEach { it.writeToParcel(dest, flags) }
            launchEpisode.writeToParcel(dest, flags)
        }
    }
}
