/*
 * Sends one downloadable item to the download manager method that matches its concrete type. The
 * job service supplies the job parameters and also receives the file download callbacks.
 */
package download

import com.ldf.gulli.view.data.download.DownloadJobService
import com.ldf.solrevex.view.domain.model.DownloadableContent
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Theme

suspend fun downloadContentCoroutine(
    content: DownloadableContent,
    downloadJobService: DownloadJobService,
    program: Program?,
) {
    // This is a statement, so content of any other subtype matches no branch and nothing is
    // downloaded.
    when (content) {
        is Episode -> {
            // Only episodes are given the program, which may be null. Each branch requires
            // jobParams to be set beforehand, or the non-null assertion throws.
            downloadJobService.downloadManager.downloadEpisode(
                episode = content,
                program = program,
                jobParams = downloadJobService.jobParams!!,
                fileDownloadListener = downloadJobService,
            )
        }
        is Game -> {
            downloadJobService.downloadManager.downloadGame(
                game = content,
                jobParams = downloadJobService.jobParams!!,
                fileDownloadListener = downloadJobService,
            )
        }
        is Theme -> {
            downloadJobService.downloadManager.downloadTheme(
                theme = content,
                jobParams = downloadJobService.jobParams!!,
                fileDownloadListener = downloadJobService,
            )
        }
    }
}
