/*
 * Converts between a JSON object and ProgramDetails with Moshi, using three adapters that are
 * resolved once in the constructor, one per property. Reading matches each key by its index in
 * options and skips unknown keys. It requires motherProgram and episodes, while similarPrograms
 * may be absent or null. Writing emits the three names in the same fixed order every time.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class ProgramDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramDetails>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 2 in
     * fromJson must follow this exact order.
     */
    private val options: Options = Options.of("motherProgram", "episodes", "similarPrograms")
    private val programAdapter: JsonAdapter<Program> = moshi.adapter<Program>(
        Program::class.java,
        emptySet(),
        "motherProgram"
    )

    private val listOfEpisodeAdapter: JsonAdapter<List<Episode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Episode::class.java
        ), emptySet(), "episodes"
    )

    /**
     * The similarPrograms property is nullable, and fromJson does not null-check what this adapter
     * returns, so a null result is kept.
     */
    private val nullableBlockAdapter: JsonAdapter<Block?> = moshi.adapter<Block>(Block::class.java, emptySet(), "similarPrograms")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProgramDetails)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProgramDetails {
        // A null local means its key has not been seen yet, which lets the checks after endObject
        // detect absent properties. A repeated key overwrites the earlier value.
        var program: Program? = null;var episodes: List<Episode>? = null;var similarPrograms: Block? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched name, selectName leaves the name unread, so the name is
                    // skipped first and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    program = programAdapter.fromJson(reader)
                    if (program == null) {
                        throw unexpectedNull(
                            "motherProgram", "motherProgram", reader
                        )
                    }
                }

                1 -> {
                    episodes = listOfEpisodeAdapter.fromJson(reader)
                    if (episodes == null) {
                        throw unexpectedNull(
                            "episodes", "episodes", reader
                        )
                    }
                }

                2 -> {
                    similarPrograms = nullableBlockAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An explicit JSON null was already rejected inside the loop, so reaching this check means
        // the key never appeared at all.
        if (program == null) {
            throw missingProperty("motherProgram", "motherProgram", reader)
        }
        if (episodes == null) {
            throw missingProperty("episodes", "episodes", reader)
        }

        return ProgramDetails(program, episodes, similarPrograms)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProgramDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("motherProgram")
        programAdapter.toJson(writer, value.motherProgram)
        writer.name("episodes")
        listOfEpisodeAdapter.toJson(writer, value.episodes)
        writer.name("similarPrograms")
        nullableBlockAdapter.toJson(writer, value.similarPrograms)
        writer.endObject()
    }
}
