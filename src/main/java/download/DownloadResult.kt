package download

/** What a download scheduler answers: [DownloadSuccess] once the job is scheduled, else a [DownloadError]. */
sealed interface DownloadResult

/** The download job is scheduled. */
data object DownloadSuccess : DownloadResult
