package app.repository

import app.mapper.ContentDtoMapper
import app.remote.GameApi
import com.ldf.solrevex.view.domain.model.Game

/**
 * Fetches a game from remote.
 *
 * @param id Content identifier
 * @return Game found or null.
 */
internal suspend fun getGameById(
  remote: GameApi,
  id: String,
  platform: String,
  related: String,
): Game? = remote.getGameById(id, platform, related)
  .map(ContentDtoMapper::toMobile)
  .firstOrNull()
  ?.items
  ?.firstOrNull() as? Game
