/*
 * Suspend extension that passes the episode and the session's current profile id to
 * deleteEpisodeUseCase.
 */
package download

import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.solrevex.view.domain.model.Episode

suspend fun DownloadManager2.profileEpisodeCoroutine(episode: Episode) {
	deleteEpisodeUseCase.execute(
		episode, sessionManager.getProfileId()
	)
}
