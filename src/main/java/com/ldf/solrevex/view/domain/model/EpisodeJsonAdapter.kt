/*
 * Converts Episode objects to and from JSON objects with Moshi. It reads 37 known keys and skips
 * any others. fromJson stores each key's value in a local and uses two bit masks to record whether
 * downloadState and expirationTimestamp were read. It then either calls Episode's constructor
 * directly or calls the defaults constructor by reflection, so that Episode supplies its own
 * default for whichever of those two keys is absent. motherProgram and tokenizedUrl are not
 * constructor arguments: they are assigned to the finished object only if their key appeared.
 * toJson writes the same keys back in one fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per value type, each fetched once from the Moshi instance when this
 * adapter is built and reused on every call. The only mutable field is the cached constructor, so
 * one instance can be shared across many reads and writes.
 */
@Suppress("unused")
class EpisodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Episode>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the numbered
     * branches in fromJson depend on this exact order. Inserting a key anywhere but at the end
     * shifts every later index, and each affected branch must be renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mediaId", "name", "sticker", "programId",
            "durationInSeconds", "season", "number", "image",
            "itemType", "solrevexCategory", "description", "displayMidRoll",
            "duration", "end", "episodeKey", "gender",
            "image23", "imageSquared", "isSvod", "links",
            "mark",
            "program", "start", "target", "title", "total",
            "urlAlias", "videoOrange", "videos", "audios",
            "subtitleUrl", "downloadState",
            "watchedPosition",
            "expirationTimestamp",
            "obleno", "motherProgram", "tokenizedUrl",
        )
    /**
     * Shared by every plain String property. The adapter itself passes a JSON null through, so the
     * ?: checks in fromJson are what reject null for these fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mediaId")
    /**
     * This adapter is shared by solrevexCategory, gender and target, which all have the
     * Content.SolrevexCategory type.
     */
    private val solrevexCategoryAdapter = moshi.adapter<Content.SolrevexCategory>(Content.SolrevexCategory::class.java, emptySet(), "solrevexCategory")
    /**
     * Reads and writes the nested links object as a whole, which leaves its inner keys to that
     * type's own adapter.
     */
    private val linksAdapter = moshi.adapter<Episode.Links>(Episode.Links::class.java, emptySet(), "links")
    /**
     * Used only for the program key, whose value is an Episode.LiteProgram.
     */
    private val liteProgramAdapter = moshi.adapter<Episode.LiteProgram>(Episode.LiteProgram::class.java, emptySet(), "program")
    /**
     * Serves both videos and audios because they share the Episode.Media type, so any change to
     * how Media is read affects both keys.
     */
    private val mediaAdapter = moshi.adapter<Episode.Media>(Episode.Media::class.java, emptySet(), "videos")
    /**
     * downloadState is the first of the two constructor parameters that fromJson treats as
     * optional, tracked through bit 31 of mask0.
     */
    private val downloadStateAdapter = moshi.adapter<DownloadState>(DownloadState::class.java, emptySet(), "downloadState")
    /**
     * Requested with the primitive int class because watchedPosition is a non-null Int in Episode.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "watchedPosition")
    /**
     * Requested with the primitive long class to match the primitive long parameter in the
     * reflective constructor signature.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "expirationTimestamp")
    /**
     * obleno is required like the string fields: a null result from this adapter is rejected in
     * fromJson.
     */
    private val oblenoAdapter = moshi.adapter<Obleno>(Obleno::class.java, emptySet(), "obleno")
    /**
     * Its result is stored without any null check, so a JSON null for motherProgram is kept and
     * later assigned to the object.
     */
    private val nullableMotherProgramAdapter =
        moshi.adapter<MotherProgram>(MotherProgram::class.java, emptySet(), "motherProgram")
    /**
     * Same String type as stringAdapter, but its result goes into tokenizedUrl with no null check,
     * so null is accepted for that key.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tokenizedUrl")

    @Volatile
    private var constructorRef: Constructor<Episode>? = null

    /**
     * Returns "GeneratedJsonAdapter(Episode)". The capacity 29 is that string's exact length (21 +
     * 7 + 1), so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Episode").append(')')
        }

    /**
     * Reads one JSON object into an Episode. A required key that is absent, or present with JSON
     * null, raises a Moshi exception that names the property. A null for motherProgram or
     * tokenizedUrl is allowed. If a key appears twice, the later value wins, because each branch
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): Episode {
        // Stays null when downloadState is absent. The reflective path then passes this null and
        // relies on the still-set mask bit to make Episode use its default instead.
        var downloadState: DownloadState? = null
        reader.beginObject()
        // Every property starts as null, so after the loop a null means the key was never seen and
        // can be reported as missing.
        var mediaId: String? = null
        var name: String? = null
        var sticker: String? = null
        var programId: String? = null
        var durationInSeconds: String? = null
        var season: String? = null
        var number: String? = null
        var image: String? = null
        var itemType: String? = null
        var solrevexCategory: Content.SolrevexCategory? = null
        var description: String? = null
        var displayMidRoll: String? = null
        var duration: String? = null
        var end: String? = null
        var episodeKey: String? = null
        var gender: Content.SolrevexCategory? = null
        var image23: String? = null
        var imageSquared: String? = null
        var isSvod: String? = null
        var links: Episode.Links? = null
        var mark: String? = null
        var program: Episode.LiteProgram? = null
        var start: String? = null
        var target: Content.SolrevexCategory? = null
        var title: String? = null
        var total: String? = null
        var urlAlias: String? = null
        var videoOrange: String? = null
        var videos: Episode.Media? = null
        var audios: Episode.Media? = null
        var subtitleUrl: String? = null
        // Declared as Int? so that an absent watchedPosition can be told apart from a read value
        // of 0.
        var watchedPosition: Int? = null
        // Starts at 0 rather than null, so the later cast to Long succeeds even when the key is
        // absent. In that case bit 1 of mask1 stays set, and the reflective path lets Episode
        // compute its own default.
        var expirationTimestamp: Long? = 0
        var obleno: Obleno? = null
        var motherProgram: MotherProgram? = null
        var tokenizedUrl: String? = null
        // These flags tell "key absent" apart from "key present with null", which the nullable
        // locals alone cannot do.
        var tokenizedUrl_set = false
        var motherProgram_set = false
        // Kotlin default-argument masks: bit i of mask0 covers constructor parameter i, and bit i
        // of mask1 covers parameter 32 + i. Starting at -1 sets every bit, which means "use the
        // default". A branch clears its bit once the value has been read.
        var mask0 = -1
        var mask1 = -1
        // Visits names in whatever order the JSON gives them, so key order in the input does not
        // affect the result.
        while (reader.hasNext()) {
            // Returns the index of the current name in options, or -1 for a name that is not in
            // the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key must have both its name and its value consumed. Otherwise the
                    // next selectName would start reading inside the skipped value.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required key: a JSON null fails here immediately, while an absent key is only
                // caught after the loop.
                0 ->
                    mediaId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mediaId", "mediaId", reader)

                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name", "name",
                                reader,
                            )

                2 ->
                    sticker =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sticker", "sticker",
                                reader,
                            )

                3 ->
                    programId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "programId", "programId",
                                reader,
                            )

                4 ->
                    durationInSeconds =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "durationInSeconds", "durationInSeconds",
                                reader,
                            )

                5 ->
                    season =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "season", "season",
                                reader,
                            )

                6 ->
                    number =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "number", "number",
                                reader,
                            )

                7 ->
                    image =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "image", "image",
                                reader,
                            )

                8 ->
                    itemType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "itemType", "itemType",
                                reader,
                            )

                // solrevexCategory, gender and target all read through solrevexCategoryAdapter, so
                // a change to how that type is parsed affects all three keys.
                9 ->
                    solrevexCategory =
                        solrevexCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "solrevexCategory", "solrevexCategory",
                                reader,
                            )

                10 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description", "description",
                                reader,
                            )

                11 ->
                    displayMidRoll =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayMidRoll",
                                "displayMidRoll",
                                reader,
                            )

                12 ->
                    duration =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "duration", "duration",
                                reader,
                            )

                13 ->
                    end =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "end", "end",
                                reader,
                            )

                14 ->
                    episodeKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "episodeKey",
                                "episodeKey",
                                reader,
                            )

                15 ->
                    gender =
                        solrevexCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gender", "gender",
                                reader,
                            )

                16 ->
                    image23 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "image23", "image23",
                                reader,
                            )

                17 ->
                    imageSquared =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "imageSquared",
                                "imageSquared",
                                reader,
                            )

                18 ->
                    isSvod =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isSvod", "isSvod",
                                reader,
                            )

                // The nested links object is parsed fully by linksAdapter before the loop moves on
                // to the next name.
                19 ->
                    links =
                        linksAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "links", "links",
                                reader,
                            )

                20 ->
                    mark =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mark", "mark",
                                reader,
                            )

                // The program key is read as an Episode.LiteProgram, not as a string, unlike
                // programId.
                21 ->
                    program =
                        liteProgramAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "program", "program",
                                reader,
                            )

                22 ->
                    start =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "start", "start",
                                reader,
                            )

                23 ->
                    target =
                        solrevexCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "target", "target",
                                reader,
                            )

                24 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title", "title",
                                reader,
                            )

                25 ->
                    total =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "total", "total",
                                reader,
                            )

                26 ->
                    urlAlias =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "urlAlias", "urlAlias",
                                reader,
                            )

                27 ->
                    videoOrange =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "videoOrange", "videoOrange",
                                reader,
                            )

                // videos and audios both go through mediaAdapter and are both required.
                28 ->
                    videos =
                        mediaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "videos", "videos",
                                reader,
                            )

                29 ->
                    audios =
                        mediaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "audios", "audios",
                                reader,
                            )

                30 ->
                    subtitleUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subtitleUrl",
                                "subtitleUrl",
                                reader,
                            )

                // downloadState is the 32nd constructor parameter (index 31), so clearing bit 31
                // gives 0x7fffffff. This tells the defaults constructor to use the parsed value
                // instead of the default.
                31 -> {
                    downloadState =
                        downloadStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "downloadState",
                                "downloadState",
                                reader,
                            )
                    // $mask = $mask and 0x7fffffff
                    mask0 = mask0 and 2147483647
                }

                // watchedPosition is required and clears no mask bit, so if it is absent, fromJson
                // fails after the loop on either path.
                32 ->
                    watchedPosition =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "watchedPosition",
                                "watchedPosition",
                                reader,
                            )

                33 -> {
                    expirationTimestamp =
                        longAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                                "expirationTimestamp", "expirationTimestamp",
                                reader,
                            )
                    // expirationTimestamp is parameter index 33, which maps to bit 1 of mask1 (33
                    // − 32). Applying "and -3" clears only that bit, leaving the binary pattern
                    // ...11111101.
                    mask1 = mask1 and -3
                }

                // obleno is required. Both construction paths throw if it never appeared.
                34 ->
                    obleno =
                        oblenoAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                                "obleno", "obleno",
                                reader,
                            )

                35 -> {
                    // No null check: a JSON null is kept and later replaces whatever value
                    // Episode's constructor set.
                    motherProgram = nullableMotherProgramAdapter.fromJson(reader)
                    // Marks that the key was seen, so the assignment after construction happens
                    // even when the value read was null.
                    motherProgram_set = true
                }

                36 -> {
                    // Same handling as motherProgram: null is allowed and is still applied,
                    // because the flag records that the key was present.
                    tokenizedUrl = nullableStringAdapter.fromJson(reader)
                    tokenizedUrl_set = true
                }
            }
        }
        // Consumes the closing brace after the loop, leaving the reader positioned after this
        // object for the caller.
        reader.endObject()

        // The masks equal 0x7fffffff and -3 only when both downloadState and expirationTimestamp
        // were read. Example: with both keys present, the constructor is called directly. If
        // expirationTimestamp is absent, mask1 stays -1, and the else branch fetches the defaults
        // constructor (cached in constructorRef) and calls it by reflection.
        return if (mask0 == 0x7fffffff && mask1 == -3) {
            // All parameters with defaults are set, invoke the constructor directly
            Episode(
                mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                sticker = sticker ?: throw Util.missingProperty("sticker", "sticker", reader),
                programId = programId ?: throw Util.missingProperty("programId", "programId", reader),
                durationInSeconds = durationInSeconds ?: throw Util.missingProperty(
                    "durationInSeconds", "durationInSeconds",
                    reader,
                ),
                season = season ?: throw Util.missingProperty("season", "season", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                itemType = itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
                solrevexCategory = solrevexCategory ?: throw Util.missingProperty(
                    "solrevexCategory", "solrevexCategory",
                    reader,
                ),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                displayMidRoll = displayMidRoll ?: throw Util.missingProperty(
                    "displayMidRoll", "displayMidRoll",
                    reader,
                ),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                episodeKey = episodeKey ?: throw Util.missingProperty("episodeKey", "episodeKey", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                image23 = image23 ?: throw Util.missingProperty("image23", "image23", reader),
                imageSquared = imageSquared ?: throw Util.missingProperty(
                    "imageSquared", "imageSquared",
                    reader,
                ),
                isSvod = isSvod ?: throw Util.missingProperty("isSvod", "isSvod", reader),
                links = links ?: throw Util.missingProperty("links", "links", reader),
                mark = mark ?: throw Util.missingProperty("mark", "mark", reader),
                program = program ?: throw Util.missingProperty("program", "program", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                target = target ?: throw Util.missingProperty("target", "target", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                urlAlias = urlAlias ?: throw Util.missingProperty("urlAlias", "urlAlias", reader),
                videoOrange = videoOrange ?: throw Util.missingProperty("videoOrange", "videoOrange", reader),
                videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
                audios = audios ?: throw Util.missingProperty("audios", "audios", reader),
                subtitleUrl = subtitleUrl ?: throw Util.missingProperty("subtitleUrl", "subtitleUrl", reader),
                downloadState = downloadState as DownloadState,
                watchedPosition = watchedPosition ?: throw Util.missingProperty(
                    "watchedPosition", "watchedPosition",
                    reader,
                ),
                expirationTimestamp = expirationTimestamp as Long,
                obleno = obleno ?: throw Util.missingProperty("obleno", "obleno", reader),
            ).apply {
                // Applied after construction because these are properties set on the object, not
                // constructor arguments. An absent key leaves the value Episode set itself.
                if (motherProgram_set) this.motherProgram = motherProgram
                if (tokenizedUrl_set) this.tokenizedUrl = tokenizedUrl
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Episode> = this.constructorRef ?: Episode::class.java.getDeclaredConstructor(
                /* p0 = */
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Content.SolrevexCategory::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Content.SolrevexCategory::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Episode.Links::class.java,
                String::class.java,
                Episode.LiteProgram::class.java,
                String::class.java,
                Content.SolrevexCategory::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Episode.Media::class.java,
                Episode.Media::class.java,
                String::class.java,
                DownloadState::class.java,
                Integer.TYPE,
                java.lang.Long.TYPE,
                Obleno::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required values are checked the same way as on the direct path. A missing value
            // throws before newInstance runs, so no partly filled Episode is created.
            val mediaIdArg: String =
                mediaId
                    ?: throw Util.missingProperty("mediaId", "mediaId", reader)
            val nameArg: String =
                name
                    ?: throw Util.missingProperty("name", "name", reader)
            val stickerArg: String =
                sticker
                    ?: throw Util.missingProperty(
                        "sticker",
                        "sticker",
                        reader,
                    )
            val programIdArg: String =
                programId
                    ?: throw Util.missingProperty(
                        "programId",
                        "programId",
                        reader,
                    )
            val durationInSecondsArg: String =
                durationInSeconds
                    ?: throw Util.missingProperty(
                        "durationInSeconds",
                        "durationInSeconds",
                        reader,
                    )
            val seasonArg: String =
                season
                    ?: throw Util.missingProperty(
                        "season",
                        "season",
                        reader,
                    )
            val numberArg: String =
                number
                    ?: throw Util.missingProperty(
                        "number",
                        "number",
                        reader,
                    )
            val imageArg: String =
                image
                    ?: throw Util.missingProperty(
                        "image",
                        "image",
                        reader,
                    )
            val itemTypeArg: String =
                itemType
                    ?: throw Util.missingProperty(
                        "itemType",
                        "itemType",
                        reader,
                    )
            val solrevexCategoryArg: Content.SolrevexCategory =
                solrevexCategory
                    ?: throw Util.missingProperty(
                        "solrevexCategory",
                        "solrevexCategory",
                        reader,
                    )
            val descriptionArg: String =
                description
                    ?: throw Util.missingProperty(
                        "description",
                        "description",
                        reader,
                    )
            val displayMidRollArg: String =
                displayMidRoll
                    ?: throw Util.missingProperty(
                        "displayMidRoll",
                        "displayMidRoll",
                        reader,
                    )
            val durationArg: String =
                duration
                    ?: throw Util.missingProperty(
                        "duration",
                        "duration",
                        reader,
                    )
            // Like every string argument here, end has no default to fall back on, so it must be
            // present in the JSON.
            val endArg: String =
                end
                    ?: throw Util.missingProperty("end", "end", reader)
            val episodeKeyArg: String =
                episodeKey
                    ?: throw Util.missingProperty(
                        "episodeKey",
                        "episodeKey",
                        reader,
                    )
            val genderArg: Content.SolrevexCategory =
                gender
                    ?: throw Util.missingProperty(
                        "gender",
                        "gender",
                        reader,
                    )
            val image23Arg: String =
                image23
                    ?: throw Util.missingProperty(
                        "image23",
                        "image23",
                        reader,
                    )
            val imageSquaredArg: String =
                imageSquared
                    ?: throw Util.missingProperty(
                        "imageSquared",
                        "imageSquared",
                        reader,
                    )
            val isSvodArg: String =
                isSvod
                    ?: throw Util.missingProperty(
                        "isSvod",
                        "isSvod",
                        reader,
                    )
            val linksArg: Episode.Links =
                links
                    ?: throw Util.missingProperty(
                        "links",
                        "links",
                        reader,
                    )
            val markArg: String =
                mark
                    ?: throw Util.missingProperty("mark", "mark", reader)
            val programArg: Episode.LiteProgram =
                program
                    ?: throw Util.missingProperty(
                        "program",
                        "program",
                        reader,
                    )
            val startArg: String =
                start
                    ?: throw Util.missingProperty(
                        "start",
                        "start",
                        reader,
                    )
            // target must be present even though it shares its adapter with the optional-looking
            // category fields.
            val targetArg: Content.SolrevexCategory =
                target
                    ?: throw Util.missingProperty(
                        "target",
                        "target",
                        reader,
                    )
            val titleArg: String =
                title
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    )
            val totalArg: String =
                total
                    ?: throw Util.missingProperty(
                        "total",
                        "total",
                        reader,
                    )
            val urlAliasArg: String =
                urlAlias
                    ?: throw Util.missingProperty(
                        "urlAlias",
                        "urlAlias",
                        reader,
                    )
            val videoOrangeArg: String =
                videoOrange
                    ?: throw Util.missingProperty(
                        "videoOrange",
                        "videoOrange",
                        reader,
                    )
            val videosArg: Episode.Media =
                videos
                    ?: throw Util.missingProperty(
                        "videos",
                        "videos",
                        reader,
                    )
            val audiosArg: Episode.Media =
                audios
                    ?: throw Util.missingProperty(
                        "audios",
                        "audios",
                        reader,
                    )
            val subtitleUrlArg: String =
                subtitleUrl
                    ?: throw Util.missingProperty(
                        "subtitleUrl",
                        "subtitleUrl",
                        reader,
                    )
            // Of the constructor arguments, only downloadState and expirationTimestamp may be
            // absent. watchedPosition still has to be present here.
            val watchedPositionArg: Int =
                watchedPosition
                    ?: throw Util.missingProperty(
                        "watchedPosition",
                        "watchedPosition",
                        reader,
                    )
            // Checked last among the arguments. Its position in the newInstance call, not the
            // order of these checks, decides which parameter it fills.
            val oblenoArg = obleno ?: throw Util.missingProperty("obleno", "obleno", reader)
            // Arguments follow the getDeclaredConstructor list: 35 property values, then the two
            // masks, then null for the trailing marker parameter. Where a mask bit is still set,
            // the constructor computes that parameter's default instead of using the passed value.
            val newInstance =
                localConstructor.newInstance(
                    /* p0 = */
                    mediaIdArg,
                    nameArg,
                    stickerArg,
                    programIdArg,
                    durationInSecondsArg,
                    seasonArg,
                    numberArg,
                    imageArg,
                    itemTypeArg,
                    solrevexCategoryArg,
                    descriptionArg,
                    displayMidRollArg,
                    durationArg,
                    endArg,
                    episodeKeyArg,
                    genderArg,
                    image23Arg,
                    imageSquaredArg,
                    isSvodArg,
                    linksArg,
                    markArg,
                    programArg,
                    startArg,
                    targetArg,
                    titleArg,
                    totalArg,
                    urlAliasArg,
                    videoOrangeArg,
                    videosArg,
                    audiosArg,
                    subtitleUrlArg,
                    downloadState,
                    watchedPositionArg,
                    expirationTimestamp as Long,
                    oblenoArg,
                    mask0 /* $mask1 */,
                    mask1 /* $mask2 */,
                    null,
                )
            // Same post-construction step as on the direct path, so both paths treat motherProgram
            // and tokenizedUrl identically.
            newInstance.apply {
                if (motherProgram_set) this.motherProgram = motherProgram
                if (tokenizedUrl_set) this.tokenizedUrl = tokenizedUrl
            }
        }
    }

    /**
     * Writes every property of a non-null Episode in a fixed order, including the two nullable
     * ones. A null motherProgram or tokenizedUrl is either written as JSON null or left out,
     * depending on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Episode?,
    ) {
        // Refuses null instead of writing JSON null, so a caller that needs to write a nullable
        // Episode has to wrap this adapter first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names here are written as literals rather than taken from options. A renamed key
        // must be changed in both places, or the JSON will not read back.
        writer.beginObject()
        writer.name("mediaId")
        stringAdapter.toJson(writer, value_.mediaId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sticker")
        stringAdapter.toJson(writer, value_.sticker)
        writer.name("programId")
        stringAdapter.toJson(writer, value_.programId)
        writer.name("durationInSeconds")
        stringAdapter.toJson(writer, value_.durationInSeconds)
        writer.name("season")
        stringAdapter.toJson(writer, value_.season)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("solrevexCategory")
        solrevexCategoryAdapter.toJson(writer, value_.solrevexCategory)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("displayMidRoll")
        stringAdapter.toJson(writer, value_.displayMidRoll)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("episodeKey")
        stringAdapter.toJson(writer, value_.episodeKey)
        writer.name("gender")
        solrevexCategoryAdapter.toJson(writer, value_.gender)
        writer.name("image23")
        stringAdapter.toJson(writer, value_.image23)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value_.imageSquared)
        writer.name("isSvod")
        stringAdapter.toJson(writer, value_.isSvod)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("mark")
        stringAdapter.toJson(writer, value_.mark)
        writer.name("program")
        liteProgramAdapter.toJson(writer, value_.program)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("target")
        solrevexCategoryAdapter.toJson(writer, value_.target)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.name("urlAlias")
        stringAdapter.toJson(writer, value_.urlAlias)
        writer.name("videoOrange")
        stringAdapter.toJson(writer, value_.videoOrange)
        writer.name("videos")
        mediaAdapter.toJson(writer, value_.videos)
        writer.name("audios")
        mediaAdapter.toJson(writer, value_.audios)
        writer.name("subtitleUrl")
        stringAdapter.toJson(writer, value_.subtitleUrl)
        writer.name("downloadState")
        // Always written, even though fromJson lets it be absent and then falls back to Episode's
        // default.
        downloadStateAdapter.toJson(writer, value_.downloadState)
        writer.name("watchedPosition")
        intAdapter.toJson(writer, value_.watchedPosition)
        writer.name("expirationTimestamp")
        // Always written as well, so JSON produced here always takes the direct-constructor path
        // when read back, provided downloadState is also present.
        longAdapter.toJson(writer, value_.expirationTimestamp)
        writer.name("obleno")
        oblenoAdapter.toJson(writer, value_.obleno)
        writer.name("motherProgram")
        // Unlike in fromJson, where these two are applied after construction, writing treats them
        // like any other property.
        nullableMotherProgramAdapter.toJson(writer, value_.motherProgram)
        writer.name("tokenizedUrl")
        nullableStringAdapter.toJson(writer, value_.tokenizedUrl)
        // Closes the object opened by beginObject. Each name() call above is followed by exactly
        // one value, which the writer requires before the object can be closed.
        writer.endObject()
    }
}
