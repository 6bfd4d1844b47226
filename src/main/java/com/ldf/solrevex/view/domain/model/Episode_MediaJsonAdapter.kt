/*
 * Maps Episode.Media to and from a JSON object holding two required nested sources, download and
 * hls. Both go through the adapter that the given Moshi instance resolves for
 * Episode.Media.Source. fromJson hands each value to that adapter, skips unknown names and builds
 * Media once the object ends; toJson writes download, then hls.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class Episode_MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Episode.Media>() {
  private val options: Options = Options.of("download", "hls")

  private val sourceAdapter: JsonAdapter<Episode.Media.Source> =
      moshi.adapter<Episode.Media.Source>(Episode.Media.Source::class.java, emptySet(), "download")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(Episode.Media)") }

  override fun fromJson(reader: JsonReader): Episode.Media {
    var download: Episode.Media.Source? = null
    var hls: Episode.Media.Source? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter parses the inner object. Only if it returns null does this line raise
        // unexpectedNull, naming the download field.
        0 -> download = sourceAdapter.fromJson(reader) ?: throw unexpectedNull("download",
            "download", reader)
        1 -> hls = sourceAdapter.fromJson(reader) ?: throw unexpectedNull("hls", "hls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without hls fails here even when download parsed, so both sources are needed.
    return Episode.Media(
        download = download ?: throw missingProperty("download", "download", reader),
        hls = hls ?: throw missingProperty("hls", "hls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Episode.Media?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("download")
    sourceAdapter.toJson(writer, value_.download)
    writer.name("hls")
    sourceAdapter.toJson(writer, value_.hls)
    writer.endObject()
  }
}
