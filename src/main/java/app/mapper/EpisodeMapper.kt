/*
 * Converts episodes between the network DTO, the downloaded-episode and watched-episode database
 * entities, and the domain Episode. Paired helpers at the bottom handle links, media sources and
 * the lite program. Remote data enters through EpisodeDTO.toMobile, which turns missing text into
 * empty strings. Episode.toEntity stores an episode for one profile and computes an expiry time,
 * and EpisodeEntity.toMobile reads it back. Watched entries use a separate, smaller entity keyed
 * by media and profile, so turning one back into an Episode fills the dropped fields with empty
 * values.
 */
package app.mapper

import android.annotation.SuppressLint
import app.mapper.toMobile
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity
import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.getRemainingDays
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Arguments are positional, so their order must match the Episode constructor exactly. The stored
 * program is turned back into the domain type by LiteProgramEntity.toEntity, which returns
 * Episode.LiteProgram.
 */
fun EpisodeEntity.toMobile(): Episode = Episode(
    mediaId,
    name,
    sticker,
    programId,
    durationInSeconds,
    season,
    number,
    image,
    itemType,
    solrevexCategory.toMobile(),
    description,
    displayMidRoll,
    duration,
    end,
    episodeKey,
    gender.toMobile(),
    image23,
    imageSquared,
    isSvod,
    links.toMobile(),
    mark,
    program.toEntity(),
    start,
    target.toMobile(),
    title,
    total,
    urlAlias,
    videoOrange,
    videos.toMobile(),
    audios.toMobile(),
    subtitleUrl,
    downloadState,
    watchedPosition,
    expirationTimestamp,
    obleno,
)

/**
 * Builds the stored row for one profile. When userState is given, it replaces the episode's own
 * downloadState.
 */
@SuppressLint("SimpleDateFormat")
fun Episode.toEntity(userState: DownloadState? = null, profileId: String): EpisodeEntity {
    // Kept for 30 days, or until the episode's end date when fewer than 30 days remain
    val currentDate = System.currentTimeMillis()
    // The default expiry is currentDate plus 30 days, which is 2,592,000,000 ms later.
    var computedEndTime = currentDate + TimeUnit.DAYS.toMillis(30)
    try {
        if (getRemainingDays() < 30) {
            // The end string must fit the pattern exactly and is read in the device's default time
            // zone. Suppose 12 days remain and end parses: the expiry becomes that end instant
            // instead of now plus 30 days. If parsing or getRemainingDays throws, the empty catch
            // below keeps the 30-day default.
            val endDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(end)
            if (endDate != null) {
                computedEndTime = endDate.time
            }
        }
    } catch (e: Exception) {}

    // downloadProfileIds starts with only this profile. Because the order is positional, it must
    // match EpisodeEntity's constructor, where sticker comes after start rather than third as it
    // does in Episode.
    return EpisodeEntity(
        mediaId,
        name,
        programId,
        durationInSeconds,
        season,
        number,
        image,
        itemType,
        solrevexCategory.toEntity(),
        description,
        displayMidRoll,
        duration,
        end,
        episodeKey,
        gender.toEntity(),
        image23,
        imageSquared,
        isSvod,
        links.toEntity(),
        mark,
        program.toEntity(),
        start,
        sticker,
        target.toEntity(),
        title,
        total,
        urlAlias,
        videoOrange,
        videos.toEntity(),
        audios.toEntity(),
        userState ?: downloadState,
        downloadProfileIds = listOf(profileId),
        watchedPosition,
        computedEndTime,
        obleno,
        subtitleUrl)
}

/**
 * Every nullable text field becomes an empty string, and mediaIdMotherProgram fills the programId
 * slot. itemType and the nested objects are passed through without a fallback. downloadState and
 * expirationTimestamp are not passed, so Episode's constructor defaults apply to them.
 */
fun EpisodeDTO.toMobile(): Episode = Episode(
    mediaId ?: "",
    name ?: "",
    sticker ?: "",
    mediaIdMotherProgram ?: "",
    durationInSeconds ?: "",
    season ?: "",
    number ?: "",
    image ?: "",
    itemType,
    category.toMobile(),
    description ?: "",
    displayMidRoll ?: "",
    duration ?: "",
    end ?: "",
    episodeKey ?: "",
    gender.toMobile(),
    image23 ?: "",
    imageSquared ?: "",
    isSvod?: "",
    links.toMobile(),
    mark ?: "",
    program.toMobile(),
    start ?: "",
    target.toMobile(),
    title ?: "",
    total ?: "",
    urlAlias ?: "",
    videoOrange ?: "",
    videos.toMobile(),
    audios.toMobile(),
    subtitleUrl ?: "",
    watchedPosition = watchedPosition.toInt(),
    obleno = obleno.toMobile(),
)


// A watched entry keeps only part of the episode; the other fields get empty values
fun WatchedEpisodeEntity.toMobile(): Episode = Episode(
    mediaId = mediaId,
    name = name,
    sticker = "",
    programId = programId,
    durationInSeconds = durationInSeconds,
    season = season,
    number = number,
    image = image,
    itemType = itemType,
    solrevexCategory = solrevexCategory.toMobile(),
    description = description,
    displayMidRoll = displayMidRoll,
    duration = duration,
    end = endDate,
    episodeKey = episodeKey,
    gender = gender.toMobile(),
    image23 = image23,
    imageSquared = imageSquared,
    isSvod = isSvod,
    target = Content.SolrevexCategory.EMPTY,
    title = title,
    total = "",
    urlAlias = "",
    videoOrange = "",
    videos = Episode.Media.from(videoUrl),
    audios = Episode.Media.from(audioUrl),
    subtitleUrl = subtitleUrl,
    downloadState = DownloadState.NONE,
    watchedPosition = watchedPosition,
    obleno = obleno,
    links = Episode.Links.EMPTY,
    mark = "",
    program = Episode.LiteProgram.EMPTY,
    start = ""
)

/**
 * The id joins the media and profile ids, so mediaId m1 with profileId p2 gives m1_p2. The same
 * episode watched by two profiles therefore yields two distinct ids. A non-null positionOverride
 * wins over the episode's stored position. Only the high download URL of video and audio is kept,
 * and this is all that WatchedEpisodeEntity.toMobile has to rebuild media from.
 */
fun Episode.toWatchedEntity(profileId: String, positionOverride: Int? = null): WatchedEpisodeEntity = WatchedEpisodeEntity(
    id = "${mediaId}_$profileId",
    mediaId = mediaId,
    profileId = profileId,
    watchedPosition = positionOverride ?: watchedPosition,
    name = name,
    description = description,
    endDate = end,
    programId = programId,
    durationInSeconds = durationInSeconds,
    season = season,
    number = number,
    image = image,
    itemType = itemType,
    solrevexCategory = solrevexCategory.toEntity(),
    displayMidRoll = displayMidRoll,
    duration = duration,
    episodeKey = episodeKey,
    gender = gender.toEntity(),
    image23 = image23,
    imageSquared = imageSquared,
    isSvod = isSvod,
    title = title,
    videoUrl = videos.download.high,
    audioUrl = audios.download.high,
    subtitleUrl = subtitleUrl,
    obleno = obleno)


fun Episode.Links.toEntity(): EpisodeEntity.LinksEntity = EpisodeEntity.LinksEntity(
    nextEpisode,
    previousEpisode
)

fun Episode.Media.toEntity(): EpisodeEntity.MediaEntity = EpisodeEntity.MediaEntity(
    download.toEntity(),
    hls.toEntity()
)

fun Episode.Media.Source.toEntity(): EpisodeEntity.SourceEntity = EpisodeEntity.SourceEntity(
    high,
    low,
    medium
)


/**
 * Each context in solrevexContextList is converted with its own toEntity, so an empty list stays
 * empty.
 */
fun Episode.LiteProgram.toEntity(): EpisodeEntity.LiteProgramEntity = EpisodeEntity.LiteProgramEntity(
    availableEpisodes,
    availableEpisodesOrange,
    code,
    solrevexContextList.map { contextDto ->
        contextDto.toEntity()
    },
    image,
    image23,
    name,
)




/**
 * This is the inverse of Links.toEntity. Because the fields are positional, next and previous must
 * stay in this order.
 */
fun EpisodeEntity.LinksEntity.toMobile(): Episode.Links = Episode.Links(
    nextEpisode,
    previousEpisode,
)

/**
 * This reverses Media.toEntity, and download must come before hls just as in the entity.
 */
fun EpisodeEntity.MediaEntity.toMobile(): Episode.Media = Episode.Media(
    download.toMobile(),
    hls.toMobile(),
)

/**
 * The positional order high, low, medium must match Source's constructor, in the same way as
 * SourceEntity above.
 */
fun EpisodeEntity.SourceEntity.toMobile(): Episode.Media.Source = Episode.Media.Source(
    high,
    low,
    medium
)

// Maps a stored program back to the domain model
fun EpisodeEntity.LiteProgramEntity.toEntity(): Episode.LiteProgram = Episode.LiteProgram(
    availableEpisodes,
    availableEpisodesOrange,
    code,
    solrevexContextList.map { it.toMobile() },
    image,
    image23,
    name,
)
