/*
 * Deletes a profile on the server and maps the response to a RequestResult; this function does not
 * touch the profile DAO.
 */
package app.repository

import com.ldf.solrevex.view.domain.model.RequestResult

suspend fun deleteProfileCall(
    repository: ProfileRepositoryImpl,
    authorization: String,
    profileId: String
): RequestResult {
    return repository.profileMapper.toRequestResult(repository.profileApi.deleteProfile(authorization, profileId))
}
