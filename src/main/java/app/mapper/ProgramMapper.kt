/*
 * Converts program data between network DTOs, local database entities and domain models, with one
 * extension function per direction and receiver type. Most receivers are nullable, so a missing
 * DTO or entity still yields a value with empty strings, empty lists and default enums. Nested
 * seasons and context lists are converted element by element through their own toMobile or
 * toEntity overloads. Content type and availability arrive as raw strings in the DTO and become
 * enums, which entities store directly. Mother programs pick one image by content type, and only
 * the entity path trims their colors.
 */
package app.mapper

import com.ldf.solrevex.view.data.local.entity.MotherProgramEntity
import com.ldf.solrevex.view.data.local.entity.ProgramEntity
import com.ldf.solrevex.view.data.local.entity.ProgramEntity.SeasonEntity
import com.ldf.solrevex.view.data.remote.dto.MotherProgramDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.result.GetListResultDTO
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.ListResult
import com.ldf.solrevex.view.domain.model.MotherProgram
import com.ldf.solrevex.view.domain.model.Program

/**
 * Matches itemType exactly, so any other string or a null gives OTHER; for example
 * "audio_mother_program" gives AUDIO, while "Audio_Mother_Program" gives OTHER.
 */
fun ProgramDTO.computeContentType(): ContentType =
    when (itemType) {
        "replay_mother_program" -> ContentType.VIDEO
        "audio_mother_program" -> ContentType.AUDIO
        else -> ContentType.OTHER
    }

/**
 * A null receiver gives a Program whose strings are all empty, whose lists are empty, whose
 * content type is OTHER and whose availability is Replay. Colors are trimmed here but not when
 * reading an entity, so whitespace is removed only on the way in from the network. Availability
 * depends only on the raw string: "svod" gives Svod, "replay_svod" gives ReplaySvod, and any other
 * value, including null, gives Replay. svodOnly is copied but not consulted here.
 */
fun ProgramDTO?.toMobile(): Program =
    Program(
        name = this?.name.orEmpty(),
        subtitle = this?.subtitle.orEmpty(),
        sticker = this?.sticker.orEmpty(),
        contentType = this?.computeContentType() ?: ContentType.OTHER,
        clewonSerie = this?.clewonSerie.orEmpty(),
        solrevexContextList = this?.context?.map { it.toMobile() }.orEmpty(),
        startColor = this?.startColor?.trim().orEmpty(),
        endColor = this?.endColor?.trim().orEmpty(),
        description = this?.description.orEmpty(),
        id = this?.id.orEmpty(),
        image23 = this?.image23.orEmpty(),
        image43 = this?.image43.orEmpty(),
        imageSquared = this?.imageSquared.orEmpty(),
        imagePatate = this?.imagePatate.orEmpty(),
        publicationDateEnd = this?.publicationDateEnd.orEmpty(),
        publicationDateStart = this?.publicationDateStart.orEmpty(),
        seasons = this?.seasons?.map { it.toMobile() }.orEmpty(),
        svodOnly = this?.svodOnly.orEmpty(),
        availability = when (this?.availability) {
            "svod" -> Program.Availability.Svod
            "replay_svod" -> Program.Availability.ReplaySvod
            else -> Program.Availability.Replay
        },
    )

/**
 * Uses the stored content type as it is rather than recomputing it, and copies colors without
 * trimming.
 */
fun ProgramEntity?.toMobile(): Program =
    Program(
        name = this?.name.orEmpty(),
        subtitle = this?.subtitle.orEmpty(),
        sticker = this?.sticker.orEmpty(),
        contentType = this?.contentType ?: ContentType.OTHER,
        clewonSerie = this?.clewonSerie.orEmpty(),
        solrevexContextList = this?.solrevexContextList?.map { it.toMobile() }.orEmpty(),
        startColor = this?.startColor.orEmpty(),
        endColor = this?.endColor.orEmpty(),
        description = this?.description.orEmpty(),
        id = this?.id.orEmpty(),
        image23 = this?.image23.orEmpty(),
        image43 = this?.image43.orEmpty(),
        imageSquared = this?.imageSquared.orEmpty(),
        imagePatate = this?.imagePatate.orEmpty(),
        publicationDateEnd = this?.publicationDateEnd.orEmpty(),
        publicationDateStart = this?.publicationDateStart.orEmpty(),
        seasons = this?.seasons?.map { it.toMobile() }.orEmpty(),
        svodOnly = this?.svodOnly.orEmpty(),
        availability = when (this?.availability) {
            // As an expression with no else branch, this when must cover every AvailabilityEntity
            // case and null, so a new case will not compile until it is mapped here.
            ProgramEntity.AvailabilityEntity.Svod -> Program.Availability.Svod
            ProgramEntity.AvailabilityEntity.ReplaySvod -> Program.Availability.ReplaySvod
            ProgramEntity.AvailabilityEntity.Replay -> Program.Availability.Replay
            // Without a stored availability, fall back to the svodOnly flag
            null -> if (this?.svodOnly == "1") Program.Availability.Svod else Program.Availability.Replay
        },
    )

/**
 * A null receiver produces an entity with an empty id and Replay availability. Nested context
 * items and seasons are converted with their own toEntity overloads, so a list keeps its order and
 * length.
 */
fun Program?.toEntity(): ProgramEntity =
    ProgramEntity(
        id = this?.id ?: "",
        name = this?.name.orEmpty(),
        contentType = this?.contentType ?: ContentType.OTHER,
        clewonSerie = this?.clewonSerie.orEmpty(),
        solrevexContextList = this?.solrevexContextList?.map { it.toEntity() }.orEmpty(),
        startColor = this?.startColor.orEmpty(),
        endColor = this?.endColor.orEmpty(),
        description = this?.description.orEmpty(),
        image23 = this?.image23.orEmpty(),
        image43 = this?.image43.orEmpty(),
        imageSquared = this?.imageSquared.orEmpty(),
        imagePatate = this?.imagePatate.orEmpty(),
        publicationDateEnd = this?.publicationDateEnd.orEmpty(),
        publicationDateStart = this?.publicationDateStart.orEmpty(),
        seasons = this?.seasons?.map { it.toEntity() }.orEmpty(),
        subtitle = this?.subtitle.orEmpty(),
        sticker = this?.sticker.orEmpty(),
        svodOnly = this?.svodOnly.orEmpty(),
        availability = when (this?.availability) {
            Program.Availability.Svod -> ProgramEntity.AvailabilityEntity.Svod
            Program.Availability.ReplaySvod -> ProgramEntity.AvailabilityEntity.ReplaySvod
            Program.Availability.Replay -> ProgramEntity.AvailabilityEntity.Replay
            // Null, which includes the case of a null receiver, is stored as Replay without
            // looking at svodOnly. Reading such an entity back goes through the explicit Replay
            // branch, not the svodOnly fallback.
            null -> ProgramEntity.AvailabilityEntity.Replay
        }
    )

/**
 * isPremium is true only for the exact string "1"; "0", "true", an empty string or null all give
 * false.
 */
fun ProgramDTO.SeasonDTO?.toMobile(): Program.Season =
    Program.Season(
        programCode = this?.programCode.orEmpty(),
        programKey = this?.programKey.orEmpty(),
        programName = this?.programName.orEmpty(),
        season = this?.season.orEmpty(),
        isPremium = this?.isSVOD == "1"
    )

/**
 * A stored null flag or a null season both read back as not premium.
 */
fun SeasonEntity?.toMobile(): Program.Season =
    Program.Season(
        programCode = this?.programCode.orEmpty(),
        programKey = this?.programKey.orEmpty(),
        programName = this?.programName.orEmpty(),
        season = this?.season.orEmpty(),
        isPremium = this?.isPremium ?: false
    )

/**
 * Writes each season field back with empty-string and false defaults, so it round-trips with the
 * SeasonEntity reader above.
 */
fun Program.Season?.toEntity(): SeasonEntity =
    SeasonEntity(
        programCode = this?.programCode.orEmpty(),
        programKey = this?.programKey.orEmpty(),
        programName = this?.programName.orEmpty(),
        season = this?.season.orEmpty(),
        isPremium = this?.isPremium ?: false
    )

/**
 * A null result gives an empty name, and a null result or a null item list gives an empty list.
 */
fun GetListResultDTO?.toMobile(): ListResult {
    return ListResult(
        name = this?.name.orEmpty(),
        items = this?.items?.map { it.toMobile() } ?: listOf()
    )
}

/**
 * The caller supplies the content type rather than having it read from the DTO, and it decides the
 * image: audio types take imageSquared, all others take image23. Colors are not trimmed here,
 * unlike in toEntity.
 */
fun MotherProgramDTO.toMobile(contentType: ContentType): MotherProgram =
    MotherProgram(
        id = id.orEmpty(),
        type = contentType,
        name = name.orEmpty(),
        image = if (contentType.isAudio) imageSquared.orEmpty() else image23.orEmpty(),
        startColor = startColor.orEmpty(),
        endColor = endColor.orEmpty(),
        sticker = sticker.orEmpty()
    )

/**
 * Copies every stored field unchanged, because defaults and trimming were already applied when the
 * entity was built.
 */
fun MotherProgramEntity.toMobile(): MotherProgram =
    MotherProgram(
        id = id,
        type = type,
        name = name,
        image = image,
        startColor = startColor,
        endColor = endColor,
        sticker = sticker,
    )

/**
 * Applies the same image choice as toMobile, but trims both colors after defaulting, so a color
 * sent with surrounding spaces is stored without them.
 */
fun MotherProgramDTO.toEntity(contentType: ContentType): MotherProgramEntity =
    MotherProgramEntity(
        id = id.orEmpty(),
        type = contentType,
        name = name.orEmpty(),
        image = if (contentType.isAudio) imageSquared.orEmpty() else image23.orEmpty(),
        startColor = startColor.orEmpty().trim(),
        endColor = endColor.orEmpty().trim(),
        sticker = sticker.orEmpty()
    )
