/*
 * Sends an exclusion bundle for a profile to the server and passes the response to the
 * repository's mapAndStore, whose result is returned as the Profile.
 */
package app.repository

import com.ldf.solrevex.view.data.remote.bundle.ExclusionBundle
import com.ldf.solrevex.view.domain.model.Profile

suspend fun excludeProgramsCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    profileId: String,
    bundle: ExclusionBundle
): Profile {
    return repository.mapAndStore(repository.profileApi.excludePrograms(authorization, profileId, bundle))
}
