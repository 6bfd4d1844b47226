/*
 * Tracks downloaded programs and episodes per profile through a DAO. Each program row lists the
 * profile ids that own it, and each episode row lists the profile ids that downloaded it.
 * addDownload creates or extends these rows and links the profile to them. The removal methods
 * unlink or delete episodes, then trim or drop the program row through removeProgramIfNecessary.
 * Read methods keep only rows linked to the current profile before mapping them to domain models,
 * and the flow variant repeats that filtering on every emission.
 */
package app.repository

import app.bookmark.dao.DownloadedProgramDao
import app.download.DownloadRepository
import app.mapper.ContentMappers
import app.mapper.toEntity
import app.mapper.toMobile
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeExpirationUpdate
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeStateUpdate
import com.ldf.solrevex.view.data.local.entity.update.DownloadedProgramProfilesUpdate
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.toContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own; every read and write goes straight to downloadDAO, so each result
 * reflects the rows at the moment of the call.
 */
class DownloadRepositoryImpl(
    private val downloadDAO: DownloadedProgramDao
) : DownloadRepository {

    /**
     * The return value tells which case ran: DOWNLOADING when the program is new, the episode's
     * previous state when the episode already existed, and null when the episode is new under an
     * existing program.
     */
    override suspend fun addDownload(
        episode: Episode,
        profileId: String,
        program: Program?,
        downloadSate: DownloadState?
    ): DownloadState? {
        // Uses the program's clewonSerie when a program is passed, otherwise the episode's
        // programId; the same id is later matched against stored program rows.
        val programId = (program?.clewonSerie ?: episode.programId)
        val existingProgram = downloadDAO.getProgram(programId)

        // Case 1: No program exists yet
        if (existingProgram == null) {
            // Without a Program, the program row is built from the episode alone; with one, the
            // episode's downloadType is passed along to the mapper.
            val programEntity = if (program != null) {
                ContentMappers.toDownloadedProgram(program, episode.downloadType, listOf(profileId))
            } else {
                ContentMappers.toDownloadedProgram(episode, listOf(profileId))
            }
            downloadDAO.insertProgram(programEntity)
            downloadDAO.insertEpisode(
                episode.toEntity(downloadSate ?: DownloadState.DOWNLOADING, profileId)
            )
            return DownloadState.DOWNLOADING
        }

        // Case 2: Program exists but this profile isn't linked yet
        if (!existingProgram.profileIds.contains(profileId)) {
            // This write only happens when the profile is missing from the list, so the program's
            // profileIds list gains no duplicate here.
            downloadDAO.insertProgram(
                existingProgram.copy(profileIds = existingProgram.profileIds + profileId)
            )
        }

        // Case 3: Episode already exists
        val existingEpisode = downloadDAO.getEpisodeById(episode.mediaId)
        if (existingEpisode != null) {
            // A finished download is never downgraded: a DOWNLOADED episode re-added with
            // downloadSate DOWNLOADING stays DOWNLOADED.
            val newState = if (existingEpisode.downloadState == DownloadState.DOWNLOADED) {
                DownloadState.DOWNLOADED
            } else {
                downloadSate ?: DownloadState.DOWNLOADING
            }

            downloadDAO.insertEpisode(
                existingEpisode.copy(
                    downloadState = newState,
                    downloadProfileIds = existingEpisode.downloadProfileIds + profileId
                )
            )
            // Returns the state read before the write, not newState, so the caller sees what was
            // stored when it called.
            return existingEpisode.downloadState
        }

        // Case 4: New episode for existing program
        downloadDAO.insertEpisode(
            episode.toEntity(downloadSate ?: DownloadState.DOWNLOADING, profileId)
        )
        return null
    }

    override suspend fun getAllDownloadedEpisodes(
        serieId: String,
        currentProfileId: String
    ): List<Episode> {
        // Profile filtering happens in memory after loading every episode of the series.
        return downloadDAO.getEpisodesByProgramId(serieId)
            .filter { it.downloadProfileIds.contains(currentProfileId) }
            .map { it.toMobile() }
    }

    override suspend fun getAllDownloadedProgram(
        currentProfileId: String
    ): List<DownloadedProgram> {
        return downloadDAO.getPrograms()
            .filter { it.profileIds.contains(currentProfileId) }
            .map {
                DownloadedProgram(
                    name = it.name,
                    subtitle = it.subtitle,
                    sticker = it.sticker,
                    id = it.id,
                    type = it.type,
                    image = it.image,
                    startColor = it.startColor,
                    endColor = it.endColor,
                    svodOnly = (it.svodOnly == "1")
                )
            }
    }

    override suspend fun getAllDownloadedProgramAsFlow(
        currentProfileId: String,
        type: ContentType?
    ): Flow<List<DownloadedProgram>> {
        return downloadDAO
            .getProgramsAsFlow()
            .map { list ->
                list
                    .filter { it.profileIds.contains(currentProfileId) }
                    .filter { type == null || it.type.toContentType() == type }
                    .map {
                        DownloadedProgram(
                            name = it.name,
                            subtitle = it.subtitle,
                            sticker = it.sticker,
                            id = it.id,
                            type = it.type,
                            image = it.image,
                            startColor = it.startColor,
                            endColor = it.endColor,
                            svodOnly = (it.svodOnly == "1")
                        )
                    }
            }
    }


    /**
     * Returns null both when the episode is absent and when it exists but this profile is not
     * linked to it.
     */
    override suspend fun getDownloadState(episode: Episode, currentProfileId: String): DownloadState? {
        return downloadDAO.getEpisodeById(episode.mediaId)
            ?.takeIf { currentProfileId in it.downloadProfileIds }
            ?.downloadState
    }

    override suspend fun removeAllDownload(
        programId: String?,
        currentProfileId: String?,
        trackDownloadIndexExecutor: ((Episode) -> Unit)?
    ) {
        // If either argument is null, every episode and program is deleted for all profiles, not
        // only the current one.
        if (programId == null || currentProfileId == null) {
            downloadDAO.removeAllEpisodes()
            downloadDAO.removeAllPrograms()
            return
        }

        val episodes = downloadDAO
            .getEpisodesByProgramId(programId)
            .filter { currentProfileId in it.downloadProfileIds }

        episodes.forEach { episode ->
            if (removeEpisode(episode, currentProfileId)) {
                // The callback fires only for episodes whose row was deleted; episodes merely
                // unlinked from this profile are not reported.
                trackDownloadIndexExecutor?.run { invoke(episode.toMobile()) }
            }
        }

        // Runs after the episode loop, so it sees the rows as they stand after this profile has
        // been unlinked.
        removeProgramIfNecessary(programId, currentProfileId)
    }

    override suspend fun removeDownload(
        episodeId: String,
        programId: String,
        profileId: String,
        bypassCache: Boolean
    ): Boolean {
        val episode = downloadDAO.getEpisodeById(episodeId)
        // A missing episode yields false, and program cleanup still runs for the given ids.
        val removed = episode?.let { removeEpisode(it, profileId) } ?: false
        removeProgramIfNecessary(programId, profileId)
        return removed
    }

    override suspend fun updateDownloadExpiration(
        episode: Episode,
        expirationTime: Long
    ) {
        downloadDAO.updateEpisodeExpiration(
            DownloadedEpisodeExpirationUpdate(
                mediaId = episode.mediaId,
                expirationTimestamp = expirationTime
            )
        )
    }

    override suspend fun updateDownloadState(episode: Episode, downloadState: DownloadState) {
        downloadDAO.updateEpisodeState(
            DownloadedEpisodeStateUpdate(
                mediaId = episode.mediaId,
                downloadState = downloadState
            )
        )
    }

    // region Private Helpers

    /** @return true if [episode] was fully removed (not just un-linked from profile). */
    private suspend fun removeEpisode(
        episode: EpisodeEntity,
        profileId: String
    ): Boolean {
        // With one or zero linked profiles the row is deleted. Otherwise only profileId is
        // removed, so ["a","b"] minus "a" is rewritten as ["b"] and the method returns false.
        return if (episode.downloadProfileIds.size <= 1) {
            downloadDAO.removeEpisodeById(episode.mediaId)
            true
        } else {
            downloadDAO.insertEpisode(
                episode.copy(
                    downloadProfileIds = episode.downloadProfileIds - profileId
                )
            )
            false
        }
    }

    private suspend fun removeProgramIfNecessary(programId: String, profileId: String) {
        val allEpisodes = downloadDAO.getEpisodesByProgramId(programId)

        // A program with no episodes left is deleted outright, whichever profiles it still lists.
        if (allEpisodes.isEmpty()) {
            downloadDAO.removeProgram(programId)
            return
        }

        // When no remaining episode is linked to this profile, only the profile's link to the
        // program is removed; other profiles keep the program row.
        val stillLinked = allEpisodes.any { profileId in it.downloadProfileIds }
        if (!stillLinked) {
            // If the program row is already gone, there is nothing to update.
            val program = downloadDAO.getProgram(programId) ?: return
            downloadDAO.updateProgramProfiles(
                DownloadedProgramProfilesUpdate(
                    id = programId,
                    profileIds = program.profileIds - profileId
                )
            )
        }
    }

    // endregion
}
