/*
 * Implements PlaylistApi for video content by calling VideoApi and converting the returned DTOs
 * into mobile domain models. Every overriding method runs its body through
 * SafeApiCaller.safeApiCall on Dispatchers.IO with ErrorDTO as the error type, so callers get a
 * Result rather than a raw value. Several methods hand their work to helper functions or fetcher
 * classes and pass this repository along. Program listing instead receives videoApi and the
 * mother-program DAO directly, and getProgramDetails, getSeasonMore and tokenize do their own
 * mapping.
 */
package app.repository

import app.bookmark.dao.MotherProgramDao
import app.billing.AppConfig
import app.download.PlaylistApi
import app.mapper.BlockDtoMapper
import app.mapper.ContentMappers
import app.mapper.toMobile
import app.remote.SafeApiCaller
import app.remote.VideoApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.ProgramDetails
import kotlinx.coroutines.Dispatchers

/**
 * videoApi and prefetchedHome are internal, so the helpers in this module that receive the
 * repository can reach them.
 */
class RemoteVideoRepository(
    internal val videoApi: VideoApi,
    private val motherProgramDAO: MotherProgramDao
) : PlaylistApi {

    /**
     * Home blocks kept by getHome when it is asked to cache them; the next getHome serves them
     * once and keeps them only if it also asks to cache.
     */
    internal var prefetchedHome: List<Block>? = null

    override suspend fun getHome(
        authorization: String,
        contentLanguage: String,
        useCache: Boolean
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // The fetcher gets this repository, which holds prefetchedHome, along with the useCache
        // flag.
        SectionBlocksFetcher(this, authorization, contentLanguage, useCache).fetch()
    }

    override suspend fun getAllProgram(authorization: String, contentLanguage: String, forceRefresh: Boolean): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // This is the only method here that passes the mother-program DAO, together with
        // forceRefresh, to its helper.
        loadVideoPrograms(videoApi, motherProgramDAO, authorization, contentLanguage, forceRefresh)
    }

    override suspend fun getList(
        authorization: String,
        contentLanguage: String,
        blockId: String,
        page: Int,
        perPage: Int,
        items: Map<String, String>?
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // A null items map becomes an empty map, so the continuation helper never receives null.
        gameListContinuation(this, authorization, contentLanguage, blockId, page, perPage, items.orEmpty())
    }

    override suspend fun getPlaylist(
        authorization: String,
        contentLanguage: String,
        playlistId: String,
        page: Int,
        perPage: Int
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        playlistEpisodesContinuation(this, authorization, contentLanguage, playlistId, page, perPage)
    }

    override suspend fun getContextualPlaylist(
        authorization: String,
        contentLanguage: String,
        mediaId: String,
        page: Int,
        perPage: Int
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // Unlike getPlaylist, this calls its helper with videoApi directly rather than with the
        // repository.
        contextualPlaylist(videoApi, authorization, contentLanguage, mediaId, page, perPage)
    }

    override suspend fun getProgramDetails(
        authorization: String,
        contentLanguage: String,
        programId: String,
        requestHeaderLoadingFirstId: String
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // Only the first page of detail blocks is requested, with offset 0 and limit 10, and the
        // blocks needed below are picked by their type string.
        val blocks = videoApi.getProgramDetails(
            authorization,
            contentLanguage,
            programId,
            requestHeaderLoadingFirstId,
            offset = 0,
            limit = 10
        )

        // Only the first item of the block counts, and only if it is a program
        val detailMotherProgram =
            blocks.firstOrNull { it.type == "detail_mother_program" }
                ?.let { block ->
                    block.items?.firstOrNull() as? ProgramDTO
                }

        // Items of other types in the episode_list block are dropped, and a missing block or a
        // null item list gives no episodes.
        val episodesDtos =
            blocks.firstOrNull { it.type == "episode_list" }
                ?.let { block ->
                    block.items?.filterIsInstance<EpisodeDTO>()
                } ?: emptyList()

        // The whole block is kept, and if it is absent similarPrograms is null.
        val similarContent =
            blocks.firstOrNull { it.type == "similar_content" }

        // detailMotherProgram may be null here, so toMobile is called on a nullable ProgramDTO.
        ProgramDetails(
            motherProgram = detailMotherProgram.toMobile(),
            episodes = episodesDtos.map { it.toMobile() },
            similarPrograms = similarContent?.let { BlockDtoMapper.toMobile(it) },
        )
    }

    override suspend fun getPlayerSuggestions(
        authorization: String,
        contentLanguage: String,
        programId: String
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        playerRecommendationsContinuation(this, authorization, contentLanguage, programId)
    }

    override suspend fun getSeasonMore(
        authorization: String,
        contentLanguage: String,
        programId: String,
        idMedia: String,
        page: Int,
        perPage: Int
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // Each returned item is mapped to its mobile model, and the server's order is kept.
        videoApi.getSeasonMore(
            authorization,
            contentLanguage,
            programId,
            idMedia,
            page,
            perPage
        ).map {
            it.toMobile()
        }
    }

    override suspend fun getEpisode(
        authorization: String,
        contentLanguage: String,
        mediaId: String
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        CurrentEpisodeFetcher(this, authorization, contentLanguage, mediaId).fetch()
    }

    override suspend fun tokenize(
        tokens: String,
        videoId: String
    ): Result = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // The URL is built from the configured tokenization host and version; for example, host h
        // and version v give h/v/v2/secure/tokenize/ followed by the video id.
        val urlTokenization =
            "${AppConfig.config.tokenization.host}/${AppConfig.config.tokenization.version}/v2/secure/tokenize/${videoId}"

        videoApi.tokenize(
            url = urlTokenization,
            apiKey = "CLIENT_ID_PLACEHOLDER",
            token = tokens
        ).firstOrNull()?.let {
            ContentMappers.toMobile(it)
        }
    }
}
