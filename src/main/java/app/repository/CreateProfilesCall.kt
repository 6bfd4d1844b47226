/*
 * Creates a profile on the server, then replaces every locally stored profile with the list the
 * server returns and hands that list back as domain profiles.
 */
package app.repository

import com.ldf.solrevex.view.data.remote.bundle.CreateProfileBundle
import com.ldf.solrevex.view.domain.model.Profile

suspend fun createProfilesCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    bundle: CreateProfileBundle
): List<Profile> {
    val result = repository.profileApi.createProfile(authorization, bundle)
    // If the response has no profile list, the function returns an empty list before touching the
    // DAO, so stored profiles stay as they were.
    val profiles = result.profiles?.map {
        repository.profileMapper.toProfileEntity(it)
    } ?: return emptyList()
    // Locally stored profiles are replaced by the ones returned by the server
    repository.profileDao.removeAll()
    repository.profileDao.insert(profiles)
    return (profiles).map {
        repository.profileMapper.toProfile(it)
    }
}
