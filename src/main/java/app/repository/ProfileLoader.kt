package app.repository

class ProfileLoader(
    private val repository: ProfileRepositoryImpl,
    private val primaryId: String,
    private val secondaryId: String
) {
    suspend fun load(): ProfileResponse {
       // Goes through mapAndStore, the same path every profile updater's response takes.
       return repository.mapAndStore(
            repository.profileApi.getProfile(primaryId, secondaryId))
    }
}
