/*
 * Returns home blocks and reuses a stored prefetch result once. A normal call consumes and clears
 * it, while a prefetch call keeps it or stores a fresh one.
 */
package app.repository

import app.mapper.ContentDtoMapper
import com.ldf.solrevex.view.domain.model.Block

/**
 * Home content with single-entry prefetch cache.
 */
suspend fun AudioRepository.homeFetch(
    language: String,
    territory: String,
    isPreFetch: Boolean,
): List<Block> =
    prefetchedHome?.also {
        prefetchedHome = if (isPreFetch) it else null
    } ?: audioAPI.getHome(language, territory).map(ContentDtoMapper::toMobile)
        .also {
            prefetchedHome = if (isPreFetch) it else null
        }
