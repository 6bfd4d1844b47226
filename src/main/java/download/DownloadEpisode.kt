/*
 * Download record for one episode, with an optional program, that writes itself into an Android
 * Parcel by hand and is rebuilt by DownloadEpisodeCreator. Writer and reader must agree on one
 * field order: episode, a 0/1 flag for program, the program if present, URL, timestamp, then state
 * by enum name.
 */
package download

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program

data class DownloadEpisode(
    val episode: Episode,
    val program: Program? = null,
    override val downloadUrl: String,
    override val downloadedAt: Long,
    override var state: DownloadState = DownloadState.NONE
) : DownloadItem(
    downloadUrl = downloadUrl,
    downloadedAt = downloadedAt,
    state = state
) {

    /**
     * The write order here must match createFromParcel exactly; swapping two writes shifts every
     * later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        episode.writeToParcel(dest, flags)
        // Example: a null program writes only 0 and no program bytes, so the reader sees 0,
        // returns null and reads the URL next.
        if (null == program) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            program.writeToParcel(dest, flags)
        }
        dest.writeString(downloadUrl)
        dest.writeLong(downloadedAt)
        // State is stored by name, and DownloadState.valueOf throws IllegalArgumentException on a
        // name that no constant has.
        dest.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadEpisode> = DownloadEpisodeCreator()
    }

    class DownloadEpisodeCreator : Parcelable.Creator<DownloadEpisode> {
        override fun createFromParcel(parcel: Parcel): DownloadEpisode? {
            return DownloadEpisode(
                episode = Episode.CREATOR.createFromParcel(parcel),
                program = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Program>().createFromParcel(parcel)
                },
                downloadUrl = parcel.readString()!!,
                downloadedAt = parcel.readLong(),
                state = DownloadState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DownloadEpisode?> {
            return arrayOfNulls(size)
        }
    }
}
