/*
 * Converts Playlist to and from a JSON object whose six keys, name, code, imageSquared, title,
 * image and url, all hold strings. fromJson accepts the keys in any order and ignores extra ones.
 * It throws as soon as one of the six is an explicit null. After the object ends, it throws for
 * the first of the six that never appeared. toJson writes all six keys in the order listed.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PlaylistJsonAdapter(moshi: Moshi) : JsonAdapter<Playlist>() {
  /**
   * selectName returns the position of a matched key in this list, or -1, and the when branches 0
   * to 5 rely on exactly this order.
   */
  private val options: Options = Options.of("name", "code", "imageSquared", "title", "image", "url")

  /**
   * Shared by all six fields, since every Playlist field is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

  override fun toJson(writer: JsonWriter, value_: Playlist?) {
    // A null Playlist is rejected with NullPointerException; only non-null values can be written.
    val name__ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, name__.name)

    writer.name("code")
    stringAdapter.toJson(writer, name__.code)

    writer.name("imageSquared")
    stringAdapter.toJson(writer, name__.imageSquared)

    writer.name("title")
    stringAdapter.toJson(writer, name__.title)

    writer.name("image")
    stringAdapter.toJson(writer, name__.image)

    writer.name("url")
    stringAdapter.toJson(writer, name__.url)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Playlist {
    var name: String? = null
    var code: String? = null
    var imageSquared: String? = null
    var title: String? = null
    var image: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read again, so its last value is the one kept.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw unexpectedNull("code", "code", reader)
          }
        }
        2 -> {
          imageSquared = stringAdapter.fromJson(reader)
          if (imageSquared == null) {
            throw unexpectedNull("imageSquared", "imageSquared", reader)
          }
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw unexpectedNull("title", "title", reader)
          }
        }
        4 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw unexpectedNull("image", "image", reader)
          }
        }
        5 -> {
          url = stringAdapter.fromJson(reader)
          // For {"url": null} this throws here, before any keys after url are read.
          if (url == null) {
            throw unexpectedNull("url", "url", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value are discarded, so an unknown key such as "extra": {"a":
          // [1]} leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so an object lacking both code and url reports code as
    // missing.
    if (name == null) {
      throw missingProperty("name", "name", reader)
    }
    if (code == null) {
      throw missingProperty("code", "code", reader)
    }
    if (imageSquared == null) {
      throw missingProperty("imageSquared", "imageSquared", reader)
    }
    if (title == null) {
      throw missingProperty("title", "title", reader)
    }
    if (image == null) {
      throw missingProperty("image", "image", reader)
    }
    if (url == null) {
      throw missingProperty("url", "url", reader)
    }
    return Playlist(
        name = name,
        code = code,
        imageSquared = imageSquared,
        title = title,
        image = image,
        url = url
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(Playlist)".toString()
}
