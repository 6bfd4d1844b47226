package app.repository

import app.mapper.toMobile
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.domain.model.Episode

/**
 * Current episode from the player info endpoint.
 */
suspend fun AudioRepository.currentEpisodeFetch(
    language: String,
    territory: String,
    locale: String,
): Episode? = audioAPI.getPlayerInfo(language, territory, locale)
    .find { it.type == "current_episode" }
    ?.items
    ?.firstOrNull()
    ?.let { it as? EpisodeDTO }
    ?.toMobile()
