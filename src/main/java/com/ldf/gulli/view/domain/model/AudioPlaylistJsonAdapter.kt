/*
 * Converts AudioPlaylist to and from JSON with Moshi. fromJson matches each object key against
 * options by index and reads it with the shared string or int adapter into a nullable local. After
 * the object ends, it builds the playlist and throws if any field was null or absent. toJson
 * writes all eight fields in a fixed order, and fromJson skips unknown keys instead of rejecting
 * them.
 */
package com.ldf.gulli.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class AudioPlaylistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioPlaylist>() {
    /**
     * The positions in this list drive the when branches in fromJson, so 0 is name and 5 is
     * availableEpisodes; reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "code",
            "image",
            "imageSquared",
            "title",
            "availableEpisodes",
            "startColor",
            "endColor")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Looked up for the primitive int type with no qualifier annotations and used only for
     * availableEpisodes.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "availableEpisodes")

    override fun toString(): String = "GeneratedJsonAdapter(AudioPlaylist)"

    public override fun fromJson(reader: JsonReader): AudioPlaylist {
            // Every field starts as null, so a local that is still null after the loop means its
            // key never appeared.
            var name: String? = null
            var code: String? = null
            var image: String? = null
            var imageSquared: String? = null
            var title: String? = null
            var availableEpisodes: Int? = null
            var startColor: String? = null
            var endColor: String? = null
            reader.beginObject()
            // A key that appears twice keeps its last value, since each branch simply reassigns
            // its local.
            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 when the key is not listed.
                when (reader.selectName(options)) {
                    // A value that the adapter decodes as null fails at once through
                    // unexpectedNull, which is reported separately from a missing key.
                    0 -> name = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("name", "name", reader)
                    1 -> code = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("code", "code", reader)
                    2 -> image = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("image", "image", reader)
                    3 -> imageSquared = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("imageSquared", "imageSquared",
                            reader)
                    4 -> title = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("title", "title", reader)
                    5 -> availableEpisodes = intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("availableEpisodes",
                            "availableEpisodes", reader)
                    6 -> startColor = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("startColor", "startColor", reader)
                    7 -> endColor = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("endColor", "endColor", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Both the name and its value must be consumed so the reader lands on the
                        // next key.
                        reader.skipValue()
                    }
                }
            }
            // Missing keys are reported only after the whole object has been consumed, naming the
            // first absent field in constructor order.
            reader.endObject()
            return AudioPlaylist(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    image = image ?: throw Util.missingProperty("image", "image", reader),
                    imageSquared = imageSquared ?: throw Util.missingProperty("imageSquared",
                            "imageSquared", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    availableEpisodes = availableEpisodes ?: throw Util.missingProperty("availableEpisodes",
                            "availableEpisodes", reader),
                    startColor = startColor ?: throw Util.missingProperty("startColor", "startColor",
                            reader),
                    endColor = endColor ?: throw Util.missingProperty("endColor", "endColor",
                            reader)
            )
        }

    /**
     * Refuses null instead of writing a JSON null; callers that need nulls must wrap the adapter
     * with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: AudioPlaylist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as options, and every key is always written because
        // the model has no nullable properties.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value_.imageSquared)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("availableEpisodes")
        intAdapter.toJson(writer, value_.availableEpisodes)
        writer.name("startColor")
        stringAdapter.toJson(writer, value_.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value_.endColor)
        writer.endObject()
    }
}
