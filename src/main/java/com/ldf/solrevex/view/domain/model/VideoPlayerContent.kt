/*
 * Holds an optional program, a list of episodes, the episode to launch, and a download flag. It is
 * read from and written to JSON through its Moshi adapter, and it is flattened into a Parcel,
 * where writeToParcel and Creator.createFromParcel must handle the fields in the same sequence.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi finds VideoPlayerContentJsonAdapter by name through this annotation; that adapter falls
 * back on the defaults for program and fromDownload when those keys are absent.
 */
@JsonClass(generateAdapter = true)
data class VideoPlayerContent(
    val program: Program? = null,
    val episodes: List<Episode>,
    val launchEpisode: Episode,
    val fromDownload: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerContent> = Creator()
    }

    class Creator : Parcelable.Creator<VideoPlayerContent> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerContent {
            // A leading 0 marks an absent program
            val program = if (parcel.readInt() == 0) null else parcelableCreator<Program>().createFromParcel(parcel)
            val size = parcel.readInt()
            val episodes = ArrayList<Episode>(size)
            for (i in 0 until size) {
                episodes.add(Episode.CREATOR.createFromParcel(parcel))
            }
            // Reads in the same order as the writes: the launch episode after the list, then an
            // int where any nonzero value means true.
            return VideoPlayerContent(
                program,
                episodes,
                Episode.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoPlayerContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, no program, two episodes and fromDownload true writes int 0, int 2, both
     * episodes, the launch episode, and then int 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (program == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            program.writeToParcel(parcel, flags)
        }
        parcel.writeInt(episodes.size)
        for (episode in episodes) {
            episode.writeToParcel(parcel, flags)
        }
        launchEpisode.writeToParcel(parcel, flags)
        if (fromDownload) {
            parcel.writeInt(1)
        } else {
            parcel.writeInt(0)
        }
    }
}
