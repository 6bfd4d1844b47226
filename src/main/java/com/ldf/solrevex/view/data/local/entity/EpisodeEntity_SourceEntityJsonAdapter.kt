/*
 * Reads and writes EpisodeEntity.SourceEntity as a JSON object of three required strings: "high",
 * "low" and "medium". fromJson collects each value into a nullable local, skips unknown keys, and
 * builds the entity only when all three are present. toJson writes them in the order of options.
 * The key order in the input does not matter, so {"medium":"m","high":"h","low":"l"} produces the
 * same entity as the sorted form.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EpisodeEntity_SourceEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodeEntity.SourceEntity>() {
  /**
   * Indices 0, 1 and 2 map to high, low and medium, and they must stay in step with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("high", "low", "medium")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "high")

  override fun toString(): String = "GeneratedJsonAdapter(EpisodeEntity.SourceEntity)"

  override fun fromJson(reader: JsonReader): EpisodeEntity.SourceEntity {
    var high: String? = null
    var low: String? = null
    var medium: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any of the three keys throws here, before the remaining keys are
      // read.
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
    // If "low" is absent, missingProperty reports it even though "high" and "medium" were parsed.
    return EpisodeEntity.SourceEntity(
        high = high ?: throw missingProperty("high", "high", reader),
        low = low ?: throw missingProperty("low", "low", reader),
        medium = medium ?: throw missingProperty("medium", "medium", reader)
    )
  }

  /**
   * Null is refused before any output, so a failed call leaves nothing partial in the writer.
   */
  override fun toJson(writer: JsonWriter, value_: EpisodeEntity.SourceEntity?) {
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
