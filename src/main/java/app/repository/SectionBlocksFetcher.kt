/*
 * Returns section blocks from RemoteVideoRepository. A prefetched list is served first; otherwise
 * it calls the video API's home endpoint and maps each result with ContentDtoMapper.
 */
package app.repository

import app.mapper.ContentDtoMapper
import com.ldf.solrevex.view.domain.model.Block

class SectionBlocksFetcher(
    private val repository: RemoteVideoRepository,
    private val userId: String,
    private val locale: String,
    private val useCache: Boolean,
) {
    suspend fun fetch(): List<Block> {
        // The cached blocks are kept only when caching is requested
        repository.prefetchedHome?.let {
            // With useCache false, a prefetched list is handed out once and then dropped, so the
            // following call fetches again.
            repository.prefetchedHome = if (useCache) it else null
            return it
        }

        return repository.videoApi.getHome(userId, locale)
            .map(ContentDtoMapper::toMobile)
            .also { repository.prefetchedHome = if (useCache) it else null }
    }
}
