/*
 * Serves audio programs from the local cache unless a refresh is forced or nothing is cached; in
 * that case it fetches all programs remotely, stores them under the AUDIO type and returns them.
 */
package app.repository

import app.mapper.toEntity
import app.mapper.toMobile
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.MotherProgram

/**
 * Audio programs: cache-first, then network.
 */
suspend fun AudioRepository.audioProgramsSync(forceRefresh: Boolean): List<MotherProgram> {
    val cached = motherProgramDAO.findAll(ContentType.AUDIO)
    return if (!forceRefresh && cached.isNotEmpty()) {
        cached.map { it.toMobile() }
    } else {
        val remote = audioAPI.getAllProgram()
        motherProgramDAO.insert(remote.map { it.toEntity(ContentType.AUDIO) })
        remote.map { it.toMobile(ContentType.AUDIO) }
    }
}
