/*
 * Reads and writes PlaylistDetails as a JSON object with the keys name, image, startColor,
 * endColor and items. fromJson fills five nullable locals while it scans keys in any order, and it
 * rejects an explicit null at once. After the object closes, it rejects any key that never
 * appeared, so a PlaylistDetails is built only when all five are present and non-null. toJson
 * writes the five keys in a fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PlaylistDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistDetails>() {
  /**
   * selectName returns a key's position in this list, or -1 for an unknown key. The when branches
   * 0 to 4 must follow this order, so adding a key means adding both an option and a branch.
   */
  private val options: Options = Options.of("name", "image", "startColor", "endColor", "items")

  /**
   * This single String adapter serves all four string fields, not only name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

  /**
   * The list adapter handles only the JSON array; each element is converted by whatever adapter
   * Moshi supplies for Episode.
   */
  private val listOfEpisodeAdapter: JsonAdapter<List<Episode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Episode::class.java), emptySet(), "items")

  override fun toJson(writer: JsonWriter, value_: PlaylistDetails?) {
    // A null PlaylistDetails is rejected with NullPointerException instead of being written as
    // JSON null.
    val name__ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, name__.name)

    writer.name("image")
    stringAdapter.toJson(writer, name__.image)

    writer.name("startColor")
    stringAdapter.toJson(writer, name__.startColor)

    writer.name("endColor")
    stringAdapter.toJson(writer, name__.endColor)

    writer.name("items")
    listOfEpisodeAdapter.toJson(writer, name__.items)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PlaylistDetails {
    var name: String? = null
    var image: String? = null
    var startColor: String? = null
    var endColor: String? = null
    var items: List<Episode>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // Catches "name": null at the point it is read, before any later key is looked at; an
          // absent name is caught only after the loop.
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw unexpectedNull("image", "image", reader)
          }
        }
        2 -> {
          startColor = stringAdapter.fromJson(reader)
          if (startColor == null) {
            throw unexpectedNull("startColor", "startColor", reader)
          }
        }
        3 -> {
          endColor = stringAdapter.fromJson(reader)
          if (endColor == null) {
            throw unexpectedNull("endColor", "endColor", reader)
          }
        }
        4 -> {
          items = listOfEpisodeAdapter.fromJson(reader)
          if (items == null) {
            throw unexpectedNull("items", "items", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    if (name == null) {
      throw missingProperty("name", "name", reader)
    }
    if (image == null) {
      throw missingProperty("image", "image", reader)
    }
    if (startColor == null) {
      throw missingProperty("startColor", "startColor", reader)
    }
    if (endColor == null) {
      throw missingProperty("endColor", "endColor", reader)
    }
    // Example: an object holding every key except items reaches this point with items still null
    // and throws missingProperty for items.
    if (items == null) {
      throw missingProperty("items", "items", reader)
    }
    return PlaylistDetails(
        name = name,
        image = image,
        startColor = startColor,
        endColor = endColor,
        items = items
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlaylistDetails)".toString()
}
