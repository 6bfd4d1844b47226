/*
 * A download item wrapping a Theme with hand-written parceling. writeToParcel writes the theme,
 * URL, timestamp and state name, and ThemeCreator reads them back in exactly that order.
 */
package download

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Theme

data class DownloadTheme(
	val theme: Theme,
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
		theme.writeToParcel(dest, flags)
		dest.writeString(downloadUrl)
		dest.writeLong(downloadedAt)
		dest.writeString(state.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DownloadTheme> = ThemeCreator()

	}

	internal class ThemeCreator : Parcelable.Creator<DownloadTheme> {
		/**
		 * Reads must mirror the write order, or every later field is misaligned.
		 */
		override fun createFromParcel(source: Parcel): DownloadTheme = DownloadTheme(
			theme = parcelableCreator<Theme>().createFromParcel(source),
			downloadUrl = source.readString(),
			downloadedAt = source.readLong(),
			state = DownloadState.valueOf(source.readString())
		)

		override fun newArray(size: Int): Array<DownloadTheme?> = arrayOfNulls(size)
	}
}
