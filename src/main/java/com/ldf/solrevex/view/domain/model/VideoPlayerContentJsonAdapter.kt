/*
 * Reads and writes VideoPlayerContent as a JSON object through Moshi. fromJson collects the four
 * keys into locals, while a bit mask records which of the two defaulted properties, program and
 * fromDownload, actually appeared. When both appeared it calls the constructor directly. Otherwise
 * it calls Kotlin's defaults constructor through reflection, cached in constructorRef, so that
 * absent keys take the class's declared defaults; episodes and launchEpisode are required on both
 * paths.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoPlayerContentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPlayerContent>() {
    @Volatile
    private var constructorRef: Constructor<VideoPlayerContent>? = null

    /**
     * Option index n is also the mask bit cleared when that key is read, which ties this order
     * both to the when branches and to the mask check below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("program", "episodes", "launchEpisode", "fromDownload")

    /**
     * The adapter is typed as nullable, so a JSON null for program is stored as null instead of
     * failing.
     */
    private val nullableProgramAdapter: JsonAdapter<Program?> = moshi.adapter<Program>(
        Program::class.java, emptySet(), "program"
    )

    private val listOfEpisodeAdapter: JsonAdapter<List<Episode>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Episode::class.java),
        emptySet(), "episodes"
    )

    private val episodeAdapter: JsonAdapter<Episode> = moshi.adapter<Episode>(
        Episode::class.java, emptySet(), "launchEpisode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "fromDownload"
    )

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(VideoPlayerContent)") }

    override fun fromJson(reader: JsonReader): VideoPlayerContent {
        // The false value only gives the local a starting value; if the key is absent its bit
        // stays set, and the constructor's own default is used instead.
        var fromDownload: Boolean = false
        reader.beginObject()
        // Cleared bits mark properties read from JSON; set bits keep their constructor defaults
        var mask = -1
        var program: Program? = null
        var episodes: List<Episode>? = null
        var launchEpisode: Episode? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    program = nullableProgramAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value read is null, because an explicit null
                    // still counts as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    episodes = listOfEpisodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episodes", "episodes", reader)
                }
                2 -> {
                    launchEpisode = episodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("launchEpisode", "launchEpisode", reader)
                }
                3 -> {
                    fromDownload = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fromDownload", "fromDownload", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -10 is -1 with bits 0 and 3 cleared, which means both defaulted keys were present, so
        // the primary constructor is called directly. An object holding only episodes and
        // launchEpisode leaves the mask at -1 and takes the reflective path.
        if (mask == -10) {
            return VideoPlayerContent(
                program = program,
                episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
                launchEpisode = launchEpisode ?: throw Util.missingProperty("launchEpisode", "launchEpisode", reader),
                fromDownload = fromDownload
            )
        }

        // Kotlin's defaults constructor takes the declared parameters plus an Int mask and a
        // marker, and it substitutes the declared default for each parameter whose bit is set.
        val constructor = this.constructorRef
            ?: VideoPlayerContent::class.java.getDeclaredConstructor(
                Program::class.java,
                List::class.java,
                Episode::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; the required properties are still checked
        // here, with episodes checked first.
        return constructor.newInstance(
            program,
            episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
            launchEpisode ?: throw Util.missingProperty("launchEpisode", "launchEpisode", reader),
            fromDownload,
            mask,
            null
        )
    }

    /**
     * Writes the four keys in options order; a null VideoPlayerContent is rejected instead of
     * being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: VideoPlayerContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("program")
        nullableProgramAdapter.toJson(writer, value.program)

        writer.name("episodes")
        listOfEpisodeAdapter.toJson(writer, value.episodes)

        writer.name("launchEpisode")
        episodeAdapter.toJson(writer, value.launchEpisode)

        writer.name("fromDownload")
        booleanAdapter.toJson(writer, value.fromDownload)

        writer.endObject()
    }
}
