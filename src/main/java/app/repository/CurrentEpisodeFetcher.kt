/*
 * Requests player info for a user, program and season. It maps the first item of the first
 * "current_episode" entry to an Episode.
 */
package app.repository

import app.mapper.toMobile
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.domain.model.Episode

@Suppress("unused")
class CurrentEpisodeFetcher(
    private val repository: RemoteVideoRepository,
    private val userId: String,
    private val programId: String,
    private val seasonId: String,
) {
    suspend fun fetch(): Episode? = repository.videoApi.getPlayerInfo(userId, programId, seasonId)
        .firstOrNull {
            it.type == "current_episode"
        }
        ?.items
        ?.firstOrNull()
        ?.let { it as? EpisodeDTO }
        ?.toMobile()
}
