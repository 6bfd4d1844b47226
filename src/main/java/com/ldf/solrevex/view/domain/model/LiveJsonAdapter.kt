/*
 * Converts Live to and from a JSON object with ten required fields. fromJson reads the keys in any
 * order, matching each name to a slot index through options, and keeps each value in a nullable
 * local; it then builds Live, throwing if any field was absent. toJson writes the same ten names
 * in a fixed order. Both directions reuse the string and boolean adapters, which are taken from
 * the Moshi instance once at construction.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LiveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Live>() {
  /**
   * selectName returns the position in this list ("name" → 0 … "liveUrl" → 9), so reordering it
   * without changing the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mediaId", "description", "image",
      "imageSquared", "title", "isToken", "baseUrl", "streamPath", "liveUrl")

  /**
   * This single adapter reads and writes all nine String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "isToken")

  /**
   * The capacity of 26 is exactly the result's length: 21 characters for the prefix, 4 for Live
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Live").append(')')
    }

  override fun fromJson(reader: JsonReader): Live {
    // Each local stays null until its key is read, so after the loop null means the key never
    // appeared; an explicit JSON null fails earlier with unexpectedNull.
    var name: String? = null
    var mediaId: String? = null
    var description: String? = null
    var image: String? = null
    var imageSquared: String? = null
    var title: String? = null
    var isToken: Boolean? = null
    var baseUrl: String? = null
    var streamPath: String? = null
    var liveUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> mediaId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mediaId", "mediaId",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        3 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        4 -> imageSquared = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageSquared",
            "imageSquared", reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        6 -> isToken = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isToken", "isToken",
            reader)
        7 -> baseUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baseUrl", "baseUrl",
            reader)
        8 -> streamPath = stringAdapter.fromJson(reader) ?: throw unexpectedNull("streamPath",
            "streamPath", reader)
        9 -> liveUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("liveUrl", "liveUrl",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding both the unknown name and its value keeps the reader aligned, so extra JSON
          // fields never cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so for {"name":"A"} the build throws missingProperty for
    // mediaId, the first absent field.
    return Live(
      name = name ?: throw missingProperty("name", "name", reader),
      mediaId = mediaId ?: throw missingProperty("mediaId", "mediaId", reader),
      description = description ?: throw missingProperty("description", "description", reader),
      image = image ?: throw missingProperty("image", "image", reader),
      imageSquared = imageSquared ?: throw missingProperty("imageSquared", "imageSquared", reader),
      title = title ?: throw missingProperty("title", "title", reader),
      isToken = isToken ?: throw missingProperty("isToken", "isToken", reader),
      baseUrl = baseUrl ?: throw missingProperty("baseUrl", "baseUrl", reader),
      streamPath = streamPath ?: throw missingProperty("streamPath", "streamPath", reader),
      liveUrl = liveUrl ?: throw missingProperty("liveUrl", "liveUrl", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; nullSafe() has to wrap the adapter for
   * nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: Live?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is always written, in the same order as options, because all of Live's
    // properties are non-null.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mediaId")
    stringAdapter.toJson(writer, value_.mediaId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("imageSquared")
    stringAdapter.toJson(writer, value_.imageSquared)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("isToken")
    booleanAdapter.toJson(writer, value_.isToken)
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("streamPath")
    stringAdapter.toJson(writer, value_.streamPath)
    writer.name("liveUrl")
    stringAdapter.toJson(writer, value_.liveUrl)
    writer.endObject()
  }
}
