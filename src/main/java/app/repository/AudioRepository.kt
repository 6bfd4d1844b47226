/*
 * Serves audio catalogue data (episodes, programs, playlists, home, lists and tokenization) by
 * calling the remote audio API and mapping the returned DTOs into domain models. Every public
 * method runs its work through SafeApiCaller.safeApiCall on Dispatchers.IO, with ErrorDTO as the
 * error type, and returns the resulting Result. Program details are built from one response that
 * is split into typed sections, while later season pages come from getSeasonMore with an offset
 * and limit supplied by the caller.
 */
package app.repository

import app.bookmark.dao.MotherProgramDao
import app.billing.AppConfig
import app.result.Result
import app.download.ProgramApi
import app.mapper.ContentDtoMapper
import app.mapper.ContentMappers
import app.mapper.toMobile
import app.remote.AudioApi
import app.remote.SafeApiCaller
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.ProgramDetails
import kotlinx.coroutines.Dispatchers

class AudioRepository(
    internal val audioAPI: AudioApi,
    internal val motherProgramDAO: MotherProgramDao
) : ProgramApi {

    override suspend fun getEpisode(tenant: String, locale: String, motherProgramId: String): Result {
        return SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
            // The fetch is delegated to currentEpisodeFetch; this method only adds the dispatcher
            // and error wrapping.
            currentEpisodeFetch(tenant, locale, motherProgramId)
        }
    }

    override suspend fun getAllProgram(isFriendlyModeActive: Boolean): Result =
        SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ) {
            audioProgramsSync(isFriendlyModeActive)
        }

    // ===== PLAYLISTS =====
    override suspend fun getPlaylists(tenant: String, locale: String, page: String): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ){
            val response = audioAPI.getPlaylists(tenant, locale, page)
            // A null items list yields an empty list rather than a failure, and each playlist DTO
            // maps to exactly one result entry.
            response.items?.map { dto ->
                dto.toMobile()
            } ?: emptyList<Any>()
        }
    }

    override suspend fun getPlaylistDetails(tenant: String, locale: String, id: String, offset: Int, limit: Int): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ) {
            val dto = audioAPI.getPlaylistDetails(tenant, locale, id, offset, limit)
            ContentMappers.toMobile(dto)
        }
    }

    // ===== PROGRAM =====
    override suspend fun getProgramDetails(
        tenant: String,
        locale: String,
        motherProgramId: String,
        seasonId: String
    ): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ) {

            // Only the first page of ten episodes (offset 0, limit 10) is requested here, and
            // later pages go through getSeasonMore. The tenant and locale values are passed as the
            // ticket and profileId arguments.
            val response = audioAPI.getProgramDetails(
                ticket = tenant,
                profileId = locale,
                idProgram = motherProgramId,
                seasonNumber = seasonId,
                offset = 0,
                limit = 10
            )

            // The detail is the first item of the first "detail_mother_program" section. It is
            // null when that section or its items are missing, or when the first item is not a
            // ProgramDTO.
            val detailDto = response
                .firstOrNull { it.type == "detail_mother_program" }
                ?.items
                ?.firstOrNull() as? ProgramDTO

            // Items that are not EpisodeDTO are dropped, and a missing section gives an empty
            // list, so episodes is never null.
            val episodesDto = response
                .firstOrNull { it.type == "episode_list" }
                ?.items
                ?.filterIsInstance<EpisodeDTO>()
                .orEmpty()

            // The whole section is passed to the mapper, not just its items. similarPrograms stays
            // null when no "similar_content" section is present.
            val similarDto = response
                .firstOrNull { it.type == "similar_content" }
                ?.let { ContentDtoMapper.toMobile(it) }

            ProgramDetails(
                motherProgram = detailDto.toMobile(),
                episodes = episodesDto.map { it.toMobile() },
                similarPrograms = similarDto
            )
        }
    }

    override suspend fun getSeasonMore(
        tenant: String,
        locale: String,
        motherProgramId: String,
        seasonId: String,
        offset: Int,
        limit: Int
    ): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ){
            // Episode DTOs are mapped in the order the server returns them, and the page window is
            // exactly the offset and limit passed in.
            audioAPI.getSeasonMore(tenant, locale, motherProgramId, seasonId, offset, limit).map { it.toMobile() }
        }
    }

    internal var prefetchedHome: List<Block>? = null

    override suspend fun getHome(tenant: String, locale: String, refresh: Boolean): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ) {
            homeFetch(tenant, locale, refresh)
        }
    }

    override suspend fun getList(tenant: String, locale: String, category: String, offset: Int, limit: Int, filters: Map<String, String>): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ) {
            listFetch(tenant, locale, category, offset, limit, filters)
        }
    }

    override suspend fun tokenize(token: String, id: String): Result {
        return SafeApiCaller.safeApiCall(
            Dispatchers.IO,
            ErrorDTO::class.java
        ) {
            // For example, host H, version V and id 42 give "H/V/v2/secure/tokenize/42".
            val url = "${AppConfig.config.tokenization.host}/${AppConfig.config.tokenization.version}/v2/secure/tokenize/$id"
            // Only the first element of the response is mapped, so an empty response gives a null
            // value inside the Result.
            audioAPI.tokenize(url, "your-tokenize-client-id", token).firstOrNull()?.let{
                ContentMappers.toMobile(it)
            }
        }
    }
}
