package app.repository

import app.mapper.toMobile

/**
 * Home content with single-entry prefetch cache.
 */
suspend fun AudioRepository.homeFetch(
    language: String,
    territory: String,
    isPreFetch: Boolean,
): List<Content> =
    prefetchedHome?.also {
        // A prefetched list is handed out once to a normal call and then cleared; prefetch calls
        // keep it.
        prefetchedHome = if (isPreFetch) it else null
    } ?: audioAPI.getHome(language, territory).map { it.toMobile() }
        .also {
            prefetchedHome = if (isPreFetch) it else null
        }
