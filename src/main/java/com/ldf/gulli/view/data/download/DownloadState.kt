/*
 * Lifecycle of a download; DownloadJobService sets DOWNLOADING and DOWNLOADED.
 */
package com.ldf.gulli.view.data.download

enum class DownloadState {
    NONE, DOWNLOADING, DOWNLOADED, ERROR
}
