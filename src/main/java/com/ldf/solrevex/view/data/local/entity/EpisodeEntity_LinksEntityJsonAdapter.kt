/*
 * Converts EpisodeEntity.LinksEntity to and from a JSON object with two string properties,
 * nextEpisode and previousEpisode. fromJson reads both in one pass and skips unknown keys. Both
 * properties must be present and non-null; otherwise a JsonDataException is thrown.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class EpisodeEntity_LinksEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeEntity.LinksEntity>() {
    /**
     * The index of each name is what selectName returns: 0 is nextEpisode and 1 is
     * previousEpisode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("nextEpisode", "previousEpisode")

    /**
     * The same String adapter is used for both properties; "nextEpisode" is only the field label
     * passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "nextEpisode"
    )

    override fun fromJson(reader: JsonReader): EpisodeEntity.LinksEntity {
        reader.beginObject()
        var nextEpisode: String? = null
        var previousEpisode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextEpisode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nextEpisode",
                        "nextEpisode",
                        reader
                    )

                1 -> previousEpisode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "previousEpisode",
                        "previousEpisode",
                        reader
                    )

                -1 -> {
                    // The unmatched name is still pending, so it is skipped first, followed by its
                    // whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so if both keys are missing the
        // error names nextEpisode.
        return EpisodeEntity.LinksEntity(
            nextEpisode = nextEpisode
                ?: throw Util.missingProperty("nextEpisode", "nextEpisode", reader),
            previousEpisode = previousEpisode
                ?: throw Util.missingProperty("previousEpisode", "previousEpisode", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EpisodeEntity.LinksEntity?
    ) {
        // A JSON null can only be written through a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextEpisode")
        stringAdapter.toJson(writer, value.nextEpisode)
        writer.name("previousEpisode")
        stringAdapter.toJson(writer, value.previousEpisode)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EpisodeEntity.LinksEntity)"
}
