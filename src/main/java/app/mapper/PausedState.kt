/*
 * Converts remote DTOs into domain models and domain models into local entities, replacing each
 * null field with an empty string, empty list, zero or a fixed default so callers get non-null
 * values. Extensions on nullable receivers accept a missing object and return a fully defaulted
 * one, which lets nested mappers chain without null checks, as the episode media mapper does with
 * its sources. Category and context models convert to and from their entities. The two download
 * mappers build a downloaded-program entity from a program or an episode, picking the image by
 * download type.
 */
package app.mapper

import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity
import com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity
import com.ldf.solrevex.view.data.local.entity.SolrevexContextEntity
import com.ldf.solrevex.view.data.remote.dto.AudioPlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.ContentDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.GameDTO
import com.ldf.solrevex.view.data.remote.dto.LiveDTO
import com.ldf.solrevex.view.data.remote.dto.MaxCardDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDetailsDTO
import com.ldf.solrevex.view.data.remote.dto.TeaserDTO
import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.gulli.view.domain.model.AudioPlaylist
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Live
import com.ldf.solrevex.view.domain.model.MaxCard
import com.ldf.solrevex.view.domain.model.Playlist
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Teaser

/**
 * A null program yields a LiteProgram with every string empty and an empty context list, rather
 * than a null.
 */
fun EpisodeDTO.LiteProgramDTO?.toMobile(): Episode.LiteProgram{
    return Episode.LiteProgram(
        availableEpisodes = this?.availableEpisodes ?: "",
        availableEpisodesOrange = this?.availableEpisodesOrange ?: "",
        code = this?.code ?: "",
        solrevexContextList = this?.context?.map { it.toMobile() } ?: emptyList(),
        image = this?.image ?: "",
        image23 = this?.image23 ?: "",
        name = this?.name ?: ""
    )
}


/**
 * Each field is mapped even when this Media is null: the safe call gives null and the
 * nullable-receiver overload then returns defaults, so the result always has both nested objects.
 */
fun EpisodeDTO.MediaDTO?.toMobile(): Episode.Media{
    return Episode.Media(
        download = this?.download.toMobile(),
        hls = this?.hls.toMobile()
    )
}


fun EpisodeDTO.LinksDTO?.toMobile(): Episode.Links{
    return Episode.Links(
        nextEpisode = this?.nextEpisode ?: "",
        previousEpisode = this?.previousEpisode ?: ""
    )
}



/**
 * A null source becomes one whose three quality URLs are all empty strings.
 */
fun EpisodeDTO.MediaDTO.SourceDTO?.toMobile(): Episode.Media.Source{
    return Episode.Media.Source(
        high = this?.high ?: "",
        low = this?.low ?: "",
        medium = this?.medium ?: ""
    )
}

fun MaxCardDTO.toMobile(): MaxCard {
    return MaxCard(
        image = this.image ?: "",
        description = this.description ?: "",
        cta = this.cta ?: ""
    )
}
/**
 * The domain field names differ from the DTO's: mediaId comes from id, lastUpdate from lastmod and
 * expirationDate from expire.
 */
fun GameDTO.toMobile(): Game {
    return Game(
        name = this.name ?: "",
        mediaId = this.id ?: "",
        sticker = this.sticker ?: "",
        description = this.description ?: "",
        image = this.image ?: "",
        imageSquared = this.imageSquared ?: "",
        image43 = this.image43 ?: "",
        thumbnail = this.thumbnail ?: "",
        pkg = PackageMapper.toMobile(this.pkg),
        preRoll = this.preroll ?: "",
        cdnUrl = this.cdnUrl ?: "",
        url = this.url ?: "",
        lastUpdate = this.lastmod ?: "",
        expirationDate = this.expire ?: "",
        orientation = this.orientation ?: "",
        device = this.device ?: emptyList()
    )
}

/**
 * Colors are trimmed before use, and the fixed defaults apply only when the DTO or the color is
 * null; a blank value such as "  " trims to "" and does not fall back.
 */
fun PlaylistDetailsDTO?.toMobile(): PlaylistDetails{
    return PlaylistDetails(
        name = this?.name ?: "",
        image = this?.image ?: "",
        startColor = this?.startColor?.trim() ?: "#FF15BF61",
        endColor = this?.endColor?.trim() ?: "#FF04C784",
        items = this?.items?.map { it.toMobile() } ?: emptyList()
    )
}


/**
 * Arguments are positional, so the order code then name must match the constructor.
 */
fun ContentDTO.CategoryDTO?.toMobile(): Content.SolrevexCategory{
    return Content.SolrevexCategory(
        this?.code ?: "",
        this?.name ?: ""
    )
}

fun ContentDTO.ContextDTO?.toMobile(): Content.SolrevexContext{
    return Content.SolrevexContext(
        id = this?.id ?: "",
        name = this?.name ?: ""
    )
}


/**
 * Category and context mappings to and from entities copy the same two fields, so a round trip
 * keeps the values, except that null fields become empty strings.
 */
fun Content.SolrevexCategory?.toEntity(): SolrevexCategoryEntity{
    return SolrevexCategoryEntity(
        code = this?.code ?: "",
        name = this?.name ?: ""
    )
}

fun SolrevexCategoryEntity?.toMobile(): Content.SolrevexCategory{
    return Content.SolrevexCategory(
        code = this?.code ?: "",
        name = this?.name ?: ""
    )
}


fun Content.SolrevexContext?.toEntity(): SolrevexContextEntity{
    return SolrevexContextEntity(
        id = this?.id ?: "",
        name = this?.name ?: ""
    )
}

fun SolrevexContextEntity?.toMobile(): Content.SolrevexContext{
    return Content.SolrevexContext(
        id = this?.id ?: "",
        name = this?.name ?: ""
    )
}










/**
 * The image depends on the download type: VIDEO stores image23, and any other type stores
 * imageSquared.
 */
fun Program.toDownloadedProgram(downloadType: DownloadType, profileIds: List<String>):DownloadedProgramEntity{
 return DownloadedProgramEntity(
        id = id,
        name = name,
        subtitle = subtitle,
        image = if (downloadType == DownloadType.VIDEO) image23 else imageSquared,
        startColor = startColor,
        endColor = endColor,
        svodOnly = svodOnly,
        sticker = sticker,
     profileIds = profileIds,
     type = downloadType
    )
}

/**
 * Values from motherProgram take precedence; when motherProgram is null the name comes from
 * program.name, the image from program.image23 for VIDEO or program.image otherwise, and both
 * colors stay null. Subtitle and sticker are always empty.
 */
fun Episode.toDownloadedProgram(profileIds: List<String>): DownloadedProgramEntity {
    return DownloadedProgramEntity(
        id = this.programId,
        name = motherProgram?.name ?:this.program.name,
        subtitle = "" ,
        sticker = "",
        image = motherProgram?.image ?:if (this.downloadType == DownloadType.VIDEO) this.program.image23 else this.program.image ,
        startColor = motherProgram?.startColor,
        endColor = motherProgram?.endColor,
        svodOnly = this.isSvod,
        profileIds = profileIds,
        type = this.downloadType
    )       
}
fun PlaylistDTO.toMobile(): Playlist{
    return Playlist(
        name = this.name ?: "",
        code = this.code ?: "",
        imageSquared = this.imageSquared ?: "",
        title = this.title ?: "",
        image = this.image ?: "",
        url = this.url ?: ""
    )
}

/**
 * isToken is true only for the exact string "1"; null, "0" or "true" all give false.
 */
fun LiveDTO.toMobile(): Live{
    return Live(
        name = this.name ?: "",
        mediaId = this.mediaId ?: "",
        description = this.description ?: "",
        image = this.image ?: "",
        imageSquared = this.imageSquared ?: "",
        title = this.title ?: "",
        isToken = this.isToken == "1",
        baseUrl = this.baseUrl ?: "",
        streamPath= this.streamPath ?: "",
        liveUrl = this.liveUrl ?: ""
    )
}


/**
 * The domain image is taken from imageSlideshow, not from a plain image field. Colors are trimmed
 * with empty-string fallbacks.
 */
fun TeaserDTO.toMobile(): Teaser{
    return Teaser(
        name = name ?: "",
        description = description ?: "",
        publicationDateStart = publicationDateStart ?: "",
        publicationDateEnd = publicationDateEnd ?: "",
        image = imageSlideshow ?: "",
        imageSquared = imageSquared ?: "",
        actionLink = actionLink ?: "",
        actionLink11plus = actionLink11plus ?: "",
        ageRange = ageRange ?: emptyList(),
        startColor = this.startColor?.trim() ?: "",
        endColor = this.endColor?.trim() ?: "",
    )
}
/**
 * availableEpisodes falls back to the number 0 here, while the episode's LiteProgram keeps its
 * episode counts as strings defaulting to "".
 */
fun AudioPlaylistDTO.toMobile(): AudioPlaylist{
    return AudioPlaylist(
        name = name ?: "",
        code = code ?: "",
        image = image ?: "",
        imageSquared = imageSquared ?: "",
        title = title ?: "",
        availableEpisodes = availableEpisodes ?: 0,
        startColor = this.startColor?.trim() ?: "",
        endColor = this.endColor?.trim() ?: "",
    )
}
