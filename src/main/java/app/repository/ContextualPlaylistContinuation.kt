package app.repository

import app.mapper.ContentMappers
import app.remote.VideoApi

/**
 * Fetches a contextual playlist from remote.
 */
internal suspend fun contextualPlaylist(
  remote: VideoApi,
  context: String,
  contextId: String,
  sort: String,
  offset: Int,
  limit: Int,
) = remote.getContextualPlaylist(context, contextId, sort, offset, limit).let(ContentMappers::toMobile)
