/*
 * Lists the events in one download's lifecycle as a closed set, and each event names the content
 * it concerns. Progress adds a progress value, and Failed adds an error type.
 */
package download

import com.ldf.solrevex.view.domain.model.DownloadableContent
import app.download.dialog.DownloadErrorType

/**
 * Each subclass overrides this property in its constructor, so the content takes part in equals,
 * hashCode and copy.
 */
sealed class DownloadEvent(open val downloadableContent: DownloadableContent) {
    data class Started(override val downloadableContent: DownloadableContent) :
        DownloadEvent(downloadableContent)

    data class Progress(override val downloadableContent: DownloadableContent, val progress: Int) :
        DownloadEvent(downloadableContent)

    data class Finished(override val downloadableContent: DownloadableContent) :
        DownloadEvent(downloadableContent)

    /**
     * The error type comes from the download dialog layer and is separate from the string-based
     * DownloadError.
     */
    data class Failed(override val downloadableContent: DownloadableContent, val errorType: DownloadErrorType) :
        DownloadEvent(downloadableContent)

    data class Deleted(override val downloadableContent: DownloadableContent) :
        DownloadEvent(downloadableContent)

    data class AskForDelete(override val downloadableContent: DownloadableContent) :
        DownloadEvent(downloadableContent)
}
