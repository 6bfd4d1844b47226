/*
 * Fetches the details of one program in a category. It implements SuspendableAction's execute by
 * passing all four arguments unchanged to ProgramApi.getProgramDetails.
 */
package app.usecase

import app.download.ProgramApi
import app.result.Result

class GetProgramDetailsUseCase2(
    private val audioRepository: ProgramApi

) :SuspendableAction() {

    override suspend fun execute(authToken: String, profileId: String, programId: String, category: String): Result {
        return audioRepository.getProgramDetails(authToken, profileId, programId, category)
    }

}
