/*
 * Decodes and encodes Episode.Media.Source, a JSON object of three required strings named high,
 * low and medium. fromJson stores each matched value in a nullable local and discards names
 * outside the three. After endObject it builds the value, failing on the first missing field in
 * the order high, low, medium; toJson writes the fields in that same order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class Episode_Media_SourceJsonAdapter(moshi: Moshi) : JsonAdapter<Episode.Media.Source>() {
  private val options: Options = Options.of("high", "low", "medium")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "high")

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(Episode.Media.Source)") }

  override fun fromJson(reader: JsonReader): Episode.Media.Source {
    var high: String? = null
    var low: String? = null
    var medium: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order of options. That order happens to be alphabetical
      // here, but it only has to match these branches.
      when (reader.selectName(options)) {
        0 -> high = stringAdapter.fromJson(reader) ?: throw unexpectedNull("high", "high", reader)
        1 -> low = stringAdapter.fromJson(reader) ?: throw unexpectedNull("low", "low", reader)
        2 -> medium = stringAdapter.fromJson(reader) ?: throw unexpectedNull("medium", "medium",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"low":"a","medium":"b"} the result is missingProperty for high. A null value would
    // instead have failed earlier, inside the loop.
    return Episode.Media.Source(
        high = high ?: throw missingProperty("high", "high", reader),
        low = low ?: throw missingProperty("low", "low", reader),
        medium = medium ?: throw missingProperty("medium", "medium", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Episode.Media.Source?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("high")
    stringAdapter.toJson(writer, value_.high)
    writer.name("low")
    stringAdapter.toJson(writer, value_.low)
    writer.name("medium")
    stringAdapter.toJson(writer, value_.medium)
    writer.endObject()
  }
}
