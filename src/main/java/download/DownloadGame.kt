/*
 * A download record for a game that is parcelled by hand. writeToParcel writes the game, URL,
 * timestamp and state name in that order, and CREATOR reads them back in the same order.
 */
package download

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Game

data class DownloadGame(
    val game: Game,
    override val downloadUrl: String,
    override val downloadedAt: Long,
    override var state: DownloadState = DownloadState.NONE,
) : DownloadItem(downloadUrl, downloadedAt, state), Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        game.writeToParcel(dest, flags)
        dest.writeString(downloadUrl)
        dest.writeLong(downloadedAt)
        // The state is stored as its enum name. When it is read back, valueOf throws if the name
        // is not a DownloadState constant.
        dest.writeString(state.name)
    }

    companion object CREATOR : Parcelable.Creator<DownloadGame> {
        /**
         * Reads must follow the order used in writeToParcel. A null URL or state string makes the
         * non-null assertions throw.
         */
        override fun createFromParcel(parcel: Parcel): DownloadGame {
            return DownloadGame(
                game = parcelableCreator<Game>().createFromParcel(parcel),
                downloadUrl = parcel.readString()!!,
                downloadedAt = parcel.readLong(),
                state = DownloadState.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<DownloadGame?> = arrayOfNulls(size)
    }
}
