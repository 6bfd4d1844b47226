/*
 * Converts an EpisodeEntity to and from a JSON object with 36 named properties. fromJson reads the
 * object in one pass: it matches each key against the options table, keeps each value in a
 * nullable local, and builds the entity only after the closing brace, so every property must be
 * present and non-null. Nested values are handled by adapters taken once from the Moshi instance
 * when the adapter is constructed. toJson writes every property in the same order as the options
 * table, so fromJson can read back what toJson writes.
 */
package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.obleno.Obleno

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are resolved once here from the given Moshi instance and reused on every
 * read and write, so Moshi must be able to supply an adapter for each nested type when this object
 * is created.
 */
class EpisodeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeEntity>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it: "season" sits at index 4, so it is handled by branch 4. Inserting or
     * removing a name shifts every later index, so the branches must be renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "mediaId", "name", "programId", "durationInSeconds", "season", "number", "image",
        "itemType", "solrevexCategory", "description", "displayMidRoll", "duration", "end",
        "episodeKey", "gender", "image23", "imageSquared", "isSvod", "links", "mark", "program",
        "start", "sticker", "target", "title", "total", "urlAlias", "videoOrange", "videos", "audios",
        "downloadState", "downloadProfileIds", "watchedPosition", "expirationTimestamp", "obleno",
        "subtitleUrl"
    )

    /**
     * One String adapter serves every string property. The "mediaId" argument is only the field
     * label passed to Moshi's lookup; it does not limit which fields use this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "mediaId"
    )
    /**
     * Shared by three properties: solrevexCategory, gender and target.
     */
    private val solrevexCategoryEntityAdapter: JsonAdapter<SolrevexCategoryEntity> = moshi.adapter<SolrevexCategoryEntity>(
        SolrevexCategoryEntity::class.java,
        emptySet(), "solrevexCategory"
    )
    private val linksEntityAdapter: JsonAdapter<EpisodeEntity.LinksEntity> = moshi.adapter<EpisodeEntity.LinksEntity>(
        EpisodeEntity.LinksEntity::class.java,
        emptySet(), "links"
    )
    private val liteProgramEntityAdapter: JsonAdapter<EpisodeEntity.LiteProgramEntity> = moshi.adapter<EpisodeEntity.LiteProgramEntity>(
        EpisodeEntity.LiteProgramEntity::class.java,
        emptySet(), "program"
    )
    /**
     * Shared by videos and audios, which both hold an EpisodeEntity.MediaEntity.
     */
    private val mediaEntityAdapter: JsonAdapter<EpisodeEntity.MediaEntity> = moshi.adapter<EpisodeEntity.MediaEntity>(
        EpisodeEntity.MediaEntity::class.java,
        emptySet(), "videos"
    )
    private val downloadStateAdapter: JsonAdapter<DownloadState> = moshi.adapter<DownloadState>(
        DownloadState::class.java,
        emptySet(), "downloadState"
    )
    /**
     * A plain class literal cannot carry the element type, so the List<String> type is built with
     * Types.newParameterizedType to get a list-of-strings adapter.
     */
    private val downloadProfileIdsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "downloadProfileIds"
    )
    /**
     * Looked up by the primitive int class, which matches the non-null Int that the entity stores.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "watchedPosition"
    )
    /**
     * Looked up by the primitive long class, for the non-null expirationTimestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "expirationTimestamp"
    )

    private val oblenoAdapter: JsonAdapter<Obleno> = moshi.adapter<Obleno>(
        Obleno::class.java,
        emptySet(),
        "obleno"
    )


    /**
     * A JSON null for a known key throws JsonDataException at once through unexpectedNull. A
     * repeated key overwrites the earlier value, so the last one wins. A key that never appears is
     * reported only after the whole object is read. Named arguments are evaluated in the order
     * written, so for an empty object {} the first error is about mediaId.
     */
    override fun fromJson(reader: JsonReader): EpisodeEntity {
        reader.beginObject()
        // Null here means the key has not been seen yet; the final constructor call turns any
        // remaining null into a missing-property error.
        var mediaId: String? = null
        var name: String? = null
        var programId: String? = null
        var durationInSeconds: String? = null
        var season: String? = null
        var number: String? = null
        var image: String? = null
        var itemType: String? = null
        var solrevexCategory: SolrevexCategoryEntity? = null
        var description: String? = null
        var displayMidRoll: String? = null
        var duration: String? = null
        var end: String? = null
        var episodeKey: String? = null
        var gender: SolrevexCategoryEntity? = null
        var image23: String? = null
        var imageSquared: String? = null
        var isSvod: String? = null
        var links: EpisodeEntity.LinksEntity? = null
        var mark: String? = null
        var program: EpisodeEntity.LiteProgramEntity? = null
        var start: String? = null
        var sticker: String? = null
        var target: SolrevexCategoryEntity? = null
        var title: String? = null
        var total: String? = null
        var urlAlias: String? = null
        var videoOrange: String? = null
        var videos: EpisodeEntity.MediaEntity? = null
        var audios: EpisodeEntity.MediaEntity? = null
        var downloadState: DownloadState? = null
        var downloadProfileIds: List<String>? = null
        var watchedPosition: Int? = null
        var expirationTimestamp: Long? = null
        var obleno: Obleno? = null
        var subtitleUrl: String? = null

        // Loops until the object's closing brace. Each pass consumes exactly one name and its
        // value, so the reader stays aligned.
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 if the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> mediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaId", "mediaId", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                2 -> programId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "programId", "programId", reader
                )
                3 -> durationInSeconds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "durationInSeconds", "durationInSeconds", reader
                )
                4 -> season = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "season", "season", reader
                )
                5 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number", "number", reader
                )
                6 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image", reader
                )
                7 -> itemType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "itemType", "itemType", reader
                )
                8 -> solrevexCategory = solrevexCategoryEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("solrevexCategory", "solrevexCategory", reader)
                9 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                10 -> displayMidRoll = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayMidRoll", "displayMidRoll", reader
                )
                11 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration", "duration", reader
                )
                12 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "end", "end", reader
                )
                13 -> episodeKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episodeKey", "episodeKey", reader
                )
                // gender and target are read with the same adapter as solrevexCategory, so all three
                // share one JSON shape.
                14 -> gender = solrevexCategoryEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gender", "gender", reader)
                15 -> image23 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image23", "image23", reader
                )
                16 -> imageSquared = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageSquared", "imageSquared", reader
                )
                17 -> isSvod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSvod", "isSvod", reader
                )
                18 -> links = linksEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("links", "links", reader)
                19 -> mark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mark", "mark", reader
                )
                20 -> program = liteProgramEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("program", "program", reader)
                21 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "start", "start", reader
                )
                22 -> sticker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sticker", "sticker", reader
                )
                23 -> target = solrevexCategoryEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target", "target", reader)
                24 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                25 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total", "total", reader
                )
                26 -> urlAlias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "urlAlias", "urlAlias", reader
                )
                27 -> videoOrange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoOrange", "videoOrange", reader
                )
                28 -> videos = mediaEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videos", "videos", reader)
                29 -> audios = mediaEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audios", "audios", reader)
                // downloadState and the entries below it are read by adapters for nested or list
                // types; each still rejects JSON null in the same way as the string fields.
                30 -> downloadState = downloadStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloadState", "downloadState", reader)
                31 -> downloadProfileIds = downloadProfileIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloadProfileIds", "downloadProfileIds", reader)
                32 -> watchedPosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("watchedPosition", "watchedPosition", reader)
                33 -> expirationTimestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "expirationTimestamp",
                        "expirationTimestamp",
                        reader
                    )

                34 -> obleno = oblenoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("obleno", "obleno", reader)

                35 -> subtitleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subtitleUrl", "subtitleUrl", reader
                )
                -1 -> {
                    // On -1, selectName leaves the name unconsumed, so skipName must run before
                    // skipValue. For {"extra":{"a":1}}, skipValue discards the whole nested object
                    // and the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the presence checks, so a successful read leaves
        // the reader just past this object for the caller.
        reader.endObject()

        // Every constructor argument is checked for null here. The first one still unset throws
        // missingProperty, which names the JSON key, and no entity is created.
        return EpisodeEntity(
            mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            programId = programId ?: throw Util.missingProperty("programId", "programId", reader),
            durationInSeconds = durationInSeconds ?: throw Util.missingProperty(
                "durationInSeconds", "durationInSeconds", reader
            ),
            season = season ?: throw Util.missingProperty("season", "season", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            itemType = itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
            solrevexCategory = solrevexCategory ?: throw Util.missingProperty(
                "solrevexCategory",
                "solrevexCategory",
                reader
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            displayMidRoll = displayMidRoll ?: throw Util.missingProperty(
                "displayMidRoll", "displayMidRoll", reader
            ),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
            episodeKey = episodeKey ?: throw Util.missingProperty(
                "episodeKey",
                "episodeKey",
                reader
            ),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            image23 = image23 ?: throw Util.missingProperty("image23", "image23", reader),
            imageSquared = imageSquared ?: throw Util.missingProperty(
                "imageSquared", "imageSquared", reader
            ),
            isSvod = isSvod ?: throw Util.missingProperty("isSvod", "isSvod", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader),
            mark = mark ?: throw Util.missingProperty("mark", "mark", reader),
            program = program ?: throw Util.missingProperty("program", "program", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            sticker = sticker ?: throw Util.missingProperty("sticker", "sticker", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            urlAlias = urlAlias ?: throw Util.missingProperty("urlAlias", "urlAlias", reader),
            videoOrange = videoOrange ?: throw Util.missingProperty(
                "videoOrange", "videoOrange", reader
            ),
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
            audios = audios ?: throw Util.missingProperty("audios", "audios", reader),
            downloadState = downloadState ?: throw Util.missingProperty(
                "downloadState", "downloadState", reader
            ),
            downloadProfileIds = downloadProfileIds ?: throw Util.missingProperty(
                "downloadProfileIds", "downloadProfileIds", reader
            ),
            watchedPosition = watchedPosition ?: throw Util.missingProperty(
                "watchedPosition", "watchedPosition", reader
            ),
            expirationTimestamp = expirationTimestamp ?: throw Util.missingProperty(
                "expirationTimestamp",
                "expirationTimestamp",
                reader
            ),
            obleno = obleno ?: throw Util.missingProperty(
                "obleno",
                "obleno",
                reader
            ),
            subtitleUrl = subtitleUrl ?: throw Util.missingProperty(
                "subtitleUrl", "subtitleUrl", reader
            )
        )
    }

    /**
     * Writes non-null values only. Nested values are passed to the same adapters that fromJson
     * uses, so the shapes on both sides match.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EpisodeEntity?
    ) {
        // A null entity cannot be written as an object. Callers that need a JSON null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names are written in the same order as the options table, with every property always
        // written. The output is therefore a complete object that fromJson accepts.
        writer.name("mediaId")
        stringAdapter.toJson(writer, value.mediaId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("programId")
        stringAdapter.toJson(writer, value.programId)
        writer.name("durationInSeconds")
        stringAdapter.toJson(writer, value.durationInSeconds)
        writer.name("season")
        stringAdapter.toJson(writer, value.season)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("itemType")
        stringAdapter.toJson(writer, value.itemType)
        writer.name("solrevexCategory")
        solrevexCategoryEntityAdapter.toJson(writer, value.solrevexCategory)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("displayMidRoll")
        stringAdapter.toJson(writer, value.displayMidRoll)
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("episodeKey")
        stringAdapter.toJson(writer, value.episodeKey)
        writer.name("gender")
        solrevexCategoryEntityAdapter.toJson(writer, value.gender)
        writer.name("image23")
        stringAdapter.toJson(writer, value.image23)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value.imageSquared)
        writer.name("isSvod")
        stringAdapter.toJson(writer, value.isSvod)
        writer.name("links")
        linksEntityAdapter.toJson(writer, value.links)
        writer.name("mark")
        stringAdapter.toJson(writer, value.mark)
        writer.name("program")
        liteProgramEntityAdapter.toJson(writer, value.program)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("sticker")
        stringAdapter.toJson(writer, value.sticker)
        writer.name("target")
        solrevexCategoryEntityAdapter.toJson(writer, value.target)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.name("urlAlias")
        stringAdapter.toJson(writer, value.urlAlias)
        writer.name("videoOrange")
        stringAdapter.toJson(writer, value.videoOrange)
        writer.name("videos")
        mediaEntityAdapter.toJson(writer, value.videos)
        writer.name("audios")
        mediaEntityAdapter.toJson(writer, value.audios)
        writer.name("downloadState")
        downloadStateAdapter.toJson(writer, value.downloadState)
        writer.name("downloadProfileIds")
        // The profile id list is written as a JSON array of strings by the parameterized list
        // adapter.
        downloadProfileIdsAdapter.toJson(writer, value.downloadProfileIds)
        writer.name("watchedPosition")
        // watchedPosition and expirationTimestamp are written as JSON numbers through the
        // primitive adapters.
        intAdapter.toJson(writer, value.watchedPosition)
        writer.name("expirationTimestamp")
        longAdapter.toJson(writer, value.expirationTimestamp)
        writer.name("obleno")
        oblenoAdapter.toJson(writer, value.obleno)
        writer.name("subtitleUrl")
        stringAdapter.toJson(writer, value.subtitleUrl)

        // Closes the object that beginObject opened above. The calls must stay balanced, or the
        // JsonWriter rejects the nesting.
        writer.endObject()
    }

    /**
     * Gives a fixed label for this adapter in logs and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EpisodeEntity)"
}
