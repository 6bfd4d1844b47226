/*
 * A download item that pairs an Episode with an optional Program and parcels itself by hand.
 * writeToParcel writes its fields in a fixed order, and SubtitleCreator reads them back in that
 * same order, so the two must change together.
 */
package download

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program

data class DownloadSubtitle(
	val episode: Episode,
	val program: Program? = null,
	override val downloadUrl: String,
	override val downloadedAt: Long,
	override var state: DownloadState = DownloadState.NONE
) : DownloadItem(
	downloadUrl,
	downloadedAt,
	state
) {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		episode.writeToParcel(dest, flags)
		// A leading int flags whether a Program follows: 0 means null and 1 means present.
		// createFromParcel checks this flag before reading.
		if (program == null) dest.writeInt(0) else {
			dest.writeInt(1)
			program.writeToParcel(dest, flags)
		}
		dest.writeString(downloadUrl)
		dest.writeLong(downloadedAt)
		// State travels as its enum name, and DownloadState.valueOf throws if the name matches no
		// constant.
		dest.writeString(state.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DownloadSubtitle> = SubtitleCreator()
	}

	internal class SubtitleCreator : Parcelable.Creator<DownloadSubtitle> {
		override fun createFromParcel(source: Parcel): DownloadSubtitle = DownloadSubtitle(
			episode = Episode.CREATOR.createFromParcel(source),
			program = if (source.readInt() == 0) null else parcelableCreator<Program>().createFromParcel(source),
			downloadUrl = source.readString(),
			downloadedAt = source.readLong(),
			state = DownloadState.valueOf(source.readString())
		)

		override fun newArray(size: Int): Array<DownloadSubtitle?> = arrayOfNulls(size)
	}
}
