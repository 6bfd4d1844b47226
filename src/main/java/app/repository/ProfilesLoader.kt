/*
 * Fetches the profiles for a single id. The result is typed only as Any, so callers must check its
 * type.
 */
package app.repository

class ProfilesLoader(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String
) {
    suspend fun load(): Any = repository.profileApi.getProfiles(primaryId)
}
