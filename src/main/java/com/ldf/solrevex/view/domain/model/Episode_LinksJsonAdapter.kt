/*
 * Converts Episode.Links to and from a JSON object with two required string fields, nextEpisode
 * and previousEpisode. fromJson collects each field into a nullable local while it walks the
 * object, and builds the value only after endObject, so absent fields are detected once the whole
 * object has been read. toJson writes both names in a fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class Episode_LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Episode.Links>() {
  private val options: Options = Options.of("nextEpisode", "previousEpisode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nextEpisode")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(Episode.Links)") }

  override fun fromJson(reader: JsonReader): Episode.Links {
    var nextEpisode: String? = null
    var previousEpisode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, so the order in Options.of
      // must match these branches. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> nextEpisode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nextEpisode",
            "nextEpisode", reader)
        1 -> previousEpisode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("previousEpisode",
            "previousEpisode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object fails on nextEpisode first, because the Elvis checks run in argument order.
    return Episode.Links(
        nextEpisode = nextEpisode ?: throw missingProperty("nextEpisode", "nextEpisode", reader),
        previousEpisode = previousEpisode ?: throw missingProperty("previousEpisode",
            "previousEpisode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Episode.Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextEpisode")
    stringAdapter.toJson(writer, value_.nextEpisode)
    writer.name("previousEpisode")
    stringAdapter.toJson(writer, value_.previousEpisode)
    writer.endObject()
  }
}
