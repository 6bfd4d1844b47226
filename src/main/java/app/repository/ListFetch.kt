package app.repository

import app.mapper.toMobile

/**
 * Paginated program list with filters.
 */
suspend fun AudioRepository.listFetch(
    language: String,
    category: String,
    collection: String,
    page: Int,
    pageSize: Int,
    filters: Map<String, String>,
) = audioAPI.getList(language, category, collection, page, pageSize, filters)
    .toMobile()
