/*
 * Tokenizes an episode if the download manager needs it and, only on success, runs the download
 * use case; a returned DownloadError goes to SuspendDownloadContinuation on the main dispatcher.
 */
package app.episode

import com.ldf.solrevex.view.domain.model.Episode
import download.DownloadError
import download.TokenizeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenizeEpisodeAndProcess(
    private val episode: Episode,
    private val viewModel: EpisodeViewModel
) {

    suspend fun run() {
        val result = viewModel.downloadManager.tokenizeIfNecessary(episode)
        // Any other tokenize result ends here, with no state emitted and no error reported.
        if (result == TokenizeResult.SUCCESS) {
            val downloadError = viewModel.downloadUseCase(episode)
            if (downloadError is DownloadError) {
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.Main,
                    SuspendDownloadContinuation(viewModel, downloadError, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
