/*
 * Returns home blocks from GameRepository. A prefetched list is served first; otherwise it calls
 * the game API and maps each result with ContentDtoMapper.
 */
package app.repository

import app.mapper.ContentDtoMapper
import com.ldf.solrevex.view.domain.model.Block

class HomeBlocksFetcher(
    private val repository: GameRepository,
    private val userId: String,
    private val locale: String,
    private val useCache: Boolean,
) {
    suspend fun fetch(): List<Block> {
        // The cached blocks are kept only when caching is requested
        repository.prefetchedHome?.let {
            // With useCache false, a prefetched list is returned once and then cleared, so the
            // next call goes to the API.
            repository.prefetchedHome = if (useCache) it else null
            return it
        }

        return repository.gameAPI.getHome(userId, locale)
            .map(ContentDtoMapper::toMobile)
            .also { repository.prefetchedHome = if (useCache) it else null }
    }
}
