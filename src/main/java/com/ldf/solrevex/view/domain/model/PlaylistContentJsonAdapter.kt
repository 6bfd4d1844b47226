/*
 * Converts PlaylistContent to and from a JSON object with a single url key. fromJson walks the
 * object's names and keeps the url value, even a JSON null. It skips any other key along with its
 * value, so an empty object {} gives PlaylistContent(url = null).
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaylistContentJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistContent>() {
  private val options: Options = Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "url")

  override fun toJson(writer: JsonWriter, value_: PlaylistContent?) {
    // A null PlaylistContent is rejected with NullPointerException; only the url inside it may be
    // null.
    val url__ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, url__.url)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PlaylistContent {
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated url key overwrites the earlier value, so the last one wins.
        0 -> url = nullableStringAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return PlaylistContent(
        url = url
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlaylistContent)".toString()
}
