/*
 * Each method forwards straight to a mapping extension on the same argument and adds no logic of
 * its own.
 */
package app.mapper

import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDetailsDTO
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.solrevex.view.domain.model.Program

/**
 * The repositories' entry to the content mappers: playlist details, the media that tokenize
 * answers with, and the downloaded-program rows.
 */
object ContentMappers {
    /**
     * A null dto is passed on unchanged. What it yields is decided by the nullable extension.
     */
    fun toMobile(dto: PlaylistDetailsDTO?): PlaylistDetails = dto.toMobile()

    fun toMobile(dto: EpisodeDTO.MediaDTO?): Episode.Media = dto.toMobile()

    fun toMobile(dto: EpisodeDTO.MediaDTO.SourceDTO?): Episode.Media.Source = dto.toMobile()

    fun toDownloadedProgram(program: Program, downloadType: DownloadType, profileIds: List<String>): DownloadedProgramEntity =
        program.toDownloadedProgram(downloadType, profileIds)

    /**
     * Unlike the Program overload, this one takes no DownloadType, so the type is chosen inside
     * the Episode extension.
     */
    fun toDownloadedProgram(episode: Episode, profileIds: List<String>): DownloadedProgramEntity =
        episode.toDownloadedProgram(profileIds)
}
