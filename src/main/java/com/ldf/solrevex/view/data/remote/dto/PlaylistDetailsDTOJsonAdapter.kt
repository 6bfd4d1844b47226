/*
 * Converts JSON objects to PlaylistDetailsDTO and back with Moshi. fromJson matches each key
 * against a fixed options table, decodes its value with a delegate adapter for that type, and
 * builds the DTO once the object closes. toJson writes the five properties in a fixed order. name,
 * image and items must be present and non-null, while start_color and end_color may be missing or
 * null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlaylistDetailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistDetailsDTO>() {

    /**
     * Index order here is what selectName returns, and it must match the when branches in
     * fromJson: 0 is name and 4 is items.
     */
    private val options: Options = Options.of("name", "image", "start_color", "end_color", "items")

    /**
     * Serves both String properties, name and image; fromJson does its own null checks on what it
     * returns.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Serves both start_color and end_color, with no null check, so a JSON null or a missing key
     * leaves the colour null.
     */
    private val startColorAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "startColor")

    private val itemsAdapter: JsonAdapter<List<EpisodeDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeDTO::class.java), emptySet(), "items")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter("); append("PlaylistDetailsDTO"); append(')') }

    override fun fromJson(reader: JsonReader): PlaylistDetailsDTO {
        var name: String? = null
        var image: String? = null
        var startColor: String? = null
        var endColor: String? = null
        var items: List<EpisodeDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while a key that never
                    // appears fails only after the object ends.
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    image = nameAdapter.fromJson(reader)
                    if (image == null) {
                        throw unexpectedNull("image", "image", reader)
                    }
                }
                2 -> {
                    startColor = startColorAdapter.fromJson(reader)
                }
                3 -> {
                    endColor = startColorAdapter.fromJson(reader)
                }
                4 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw unexpectedNull("items", "items", reader)
                    }
                }
                -1 -> {
                    // Unknown keys, which selectName reports as -1, are consumed name and value so
                    // the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, so
        // missingProperty throws; the two colours pass through as they are.
        return PlaylistDetailsDTO(name = name ?: throw missingProperty("name", "name", reader), image = image ?: throw missingProperty("image", "image", reader), startColor = startColor, endColor = endColor, items = items ?: throw missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistDetailsDTO?) {
        if (value_ == null) {
            // A null DTO is rejected rather than written as JSON null; wrapping this adapter with
            // nullSafe allows writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("image")
        nameAdapter.toJson(writer, value_.image)

        writer.name("start_color")
        startColorAdapter.toJson(writer, value_.startColor)

        writer.name("end_color")
        startColorAdapter.toJson(writer, value_.endColor)

        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
