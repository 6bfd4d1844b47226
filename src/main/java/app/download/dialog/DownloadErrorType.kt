package app.download.dialog

/** Why a download failed, for the message the user sees. */
enum class DownloadErrorType {
    STORAGE_FULL,
    UNZIP_ERROR,
    UNKNOWN,
}
