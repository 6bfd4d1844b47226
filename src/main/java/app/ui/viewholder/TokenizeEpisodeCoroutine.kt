/*
 * Tokenizes an episode if needed and, only on success, starts its download, showing any download
 * error as a toast.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import download.DownloadError
import download.TokenizeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadViewModel.tokenizeEpisodeCoroutine(
    episode: Episode,
    program: Program?
) {
    val tokenizeResult = downloadManager.tokenizeIfNecessary(episode)

    // Any other tokenize result ends the call without a download or a message.
    if (tokenizeResult == TokenizeResult.SUCCESS) {
        when (val result = downloadUseCase(episode, program)) {
            is DownloadError -> {
                // The caller's dispatcher is not assumed, so the toast is shown from the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    toaster.show(result.message, 0)
                }
            }
            else -> Unit
        }
    }
}
