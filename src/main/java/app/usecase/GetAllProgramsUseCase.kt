/*
 * Loads the full program list through ProgramApi.getAllProgram. When forceRefresh is omitted it
 * defaults to false, and the flag is passed on unchanged.
 */
package app.usecase

import app.bookmark.dao.MotherProgramDao
import app.download.ProgramApi
import app.result.Result

class GetAllProgramsUseCase(
    private val audioRepository: ProgramApi,
    motherProgramDAO: MotherProgramDao

) {
    suspend fun execute(forceRefresh: Boolean = false): Result = audioRepository.getAllProgram(forceRefresh)
}
