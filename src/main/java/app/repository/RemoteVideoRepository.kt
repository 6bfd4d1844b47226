package app.repository

import app.bookmark.dao.MotherProgramDao
import app.billing.AppConfig
import app.download.PlaylistApi
import app.mapper.BlockDtoMapper
import app.mapper.ContentDtoMapper
import app.mapper.ContentMappers
import app.mapper.EpisodeMapper
import app.mapper.ProgramMapper
import app.remote.SafeApiCaller
import app.remote.VideoApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.ProgramDetails
import kotlinx.coroutines.Dispatchers

/**
 * Reads video content through videoAPI and maps DTOs to domain models. Every call runs on
 * Dispatchers.IO inside SafeApiCaller, with error bodies read as ErrorDTO.
 */
class RemoteVideoRepository(
    private val videoAPI: VideoApi,
    private val motherProgramDAO: MotherProgramDao
) : PlaylistApi {

    /**
     * Home blocks kept for getAllProgram. Only that method fills it, and nothing here clears it,
     * so later calls reuse the first response whatever authorization or language they pass.
     */
    private var prefetchedHome: List<BlockDTO>? = null

    override suspend fun getHome(
        authorization: String,
        contentLanguage: String,
        useCache: Boolean
    ): Result<List<Block>> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        videoAPI.getHome(authorization, contentLanguage).map {
            BlockDtoMapper.toMobile(it)
        }
    }

    override suspend fun getAllProgram(authorization: String, contentLanguage: String, useCache: Boolean): Result<List<Program>?> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        if (prefetchedHome == null){
            prefetchedHome = videoAPI.getHome(authorization, contentLanguage)
        }

        // Only the first carousel block counts. Without one, or with null items, the result is
        // null rather than an empty list, and non-program items are dropped.
        val carousel = prefetchedHome?.firstOrNull { it.type == "carousel_content" }

        carousel?.items?.filterIsInstance<ProgramDTO>()?.map {
                ProgramMapper.toMobile(it)
        }
    }

    override suspend fun getList(
        authorization: String,
        contentLanguage: String,
        blockId: String,
        page: Int,
        perPage: Int,
        items: Map<String, String>
    ): Result<List<ProgramContent>> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        videoAPI.getList(
            authorization,
            contentLanguage,
            blockId,
            page,
            perPage,
            items
        ).mapNotNull {
            // mapNotNull drops items the mapper turns into null, so a page may hold fewer than
            // perPage entries.
            ContentDtoMapper.toMobile(it)
        }
    }

    override suspend fun getPlaylist(
        authorization: String,
        contentLanguage: String,
        playlistId: String,
        page: Int,
        perPage: Int
    ): Result<List<ProgramContent>> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        videoAPI.getPlaylist(
            authorization,
            contentLanguage,
            playlistId,
            page,
            perPage
        ).mapNotNull {
            ContentDtoMapper.toMobile(it)
        }
    }

    override suspend fun getContextualPlaylist(
        authorization: String,
        contentLanguage: String,
        mediaId: String,
        page: Int,
        perPage: Int
    ): Result<List<ProgramContent>> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        videoAPI.getContextualPlaylist(
            authorization,
            contentLanguage,
            mediaId,
            page,
            perPage
        ).mapNotNull {
            ContentDtoMapper.toMobile(it)
        }
    }

    override suspend fun getProgramDetails(
        authorization: String,
        contentLanguage: String,
        programId: String,
        requestHeaderLoadingFirstId: String
    ): Result<ProgramDetails> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // Always requests page 0 with perPage 10, and later pages are not fetched here.
        val blocks = videoAPI.getProgramDetails(
            authorization,
            contentLanguage,
            programId,
            requestHeaderLoadingFirstId,
            page = 0,
            perPage = 10
        )

        // Only the first item of the block counts, and only if it is a program
        val detailMotherProgram =
            blocks.firstOrNull { it.type == "detail_mother_program" }
                ?.let { block ->
                    block.items?.firstOrNull() as? ProgramDTO
                }

        // A missing episode block gives an empty list, and items that are not episodes are
        // dropped.
        val episodesDtos =
            blocks.firstOrNull { it.type == "episode_list" }
                ?.let { block ->
                    block.items?.filterIsInstance<EpisodeDTO>()
                } ?: emptyList()

        // Stays null when the response has no similar-content block, and so does similarContent in
        // the result.
        val similarContent =
            blocks.firstOrNull { it.type == "similar_content" }

        // detailMotherProgram may be null here when the block is missing or its first item is not
        // a program.
        ProgramDetails(
            detailMotherProgram = ProgramMapper.toMobile(detailMotherProgram),
            episodes = episodesDtos.map { EpisodeMapper.toMobile(it) },
            similarContent = similarContent?.let { BlockDtoMapper.toMobile(it) },
        )
    }

    override suspend fun getPlayerSuggestions(
        authorization: String,
        contentLanguage: String,
        programId: String
    ): Result<List<Block>> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        videoAPI.getPlayerSuggestions(authorization, contentLanguage, programId)
            .map { BlockDtoMapper.toMobile(it) }
    }

    override suspend fun getSeasonMore(
        authorization: String,
        contentLanguage: String,
        programId: String,
        idMedia: String,
        page: Int,
        perPage: Int
    ): Result<List<Episode>> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        videoAPI.getSeasonMore(
            authorization,
            contentLanguage,
            programId,
            idMedia,
            page,
            perPage
        ).map {
            EpisodeMapper.toMobile(it)
        }
    }

    override suspend fun getEpisode(
        authorization: String,
        contentLanguage: String,
        mediaId: String
    ): Result<Episode?> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // Items are mapped in order and the first one that maps to an Episode wins. The result is
        // null if none does.
        videoAPI.getEpisode(authorization, contentLanguage, mediaId)
            .map {
                ContentDtoMapper.toMobile(it)
            }.firstNotNullOfOrNull {
                when(it) {
                    is Episode -> it
                    else -> null
                }
            }
    }

    override suspend fun tokenize(
        tokens: String,
        videoId: String
    ): Result<ProgramContent?> = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        // With host H and version V this gives "H/V/v2/secure/tokenize/<videoId>", with videoId
        // inserted as is.
        val urlTokenization =
            "${AppConfig.config.tokenization.host}/${AppConfig.config.tokenization.version}/v2/secure/tokenize/${videoId}"

        // Only the first item of the response is mapped, and an empty response yields null.
        videoAPI.tokenize(
            urlTokenization = urlTokenization,
            cid = "CLIENT_ID_PLACEHOLDER",
            tokens = tokens
        ).firstOrNull()?.let {
            ContentMappers.toMobile(it)
        }
    }
}
