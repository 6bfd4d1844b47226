/*
 * Sends a profile's excluded list of strings to ProfileApi, wrapped in an ExclusionBundle, and
 * returns the Result.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.ExclusionBundle

class ExcludePrograms(private val profileRepository: ProfileApi) {

    suspend fun execute(
        userId: String,
        profileId: String,
        excluded: List<String>
    ): Result {
        // The list goes in as given, and an empty list is wrapped the same way.
        val exclusionBundle = ExclusionBundle(excluded)
        return profileRepository.excludePrograms(userId, profileId, exclusionBundle)
    }
}
