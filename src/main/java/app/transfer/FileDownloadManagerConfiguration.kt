/*
 * Holds the limit that setConfiguration copies into DownloadManager2's cap on simultaneous
 * downloads.
 */
package app.transfer

data class FileDownloadManagerConfiguration(val parallelDownloadLimit: Int)
