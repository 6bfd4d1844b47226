/*
 * Reads and writes MaxCard as a JSON object with three required string keys, "image",
 * "description" and "cta", and uses one shared String adapter for all of them.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class MaxCardJsonAdapter(moshi: Moshi) : JsonAdapter<MaxCard>() {
  private val options: Options = Options.of("image", "description", "cta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "image")

  override fun toJson(writer: JsonWriter, value_: MaxCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("cta")
    stringAdapter.toJson(writer, value_.cta)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MaxCard {
    var image_: String? = null
    var description_: String? = null
    var cta_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 image, 1 description, 2 cta. -1 marks an unknown key,
      // whose name and value are skipped. A repeated key overwrites the earlier value, so the last
      // one wins.
      when (reader.selectName(options)) {
        0 -> {
          image_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        }

        1 -> {
          description_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
              "description", reader)
        }

        2 -> {
          cta_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cta", "cta", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in constructor order, so only the first is reported:
    // {"description":"x"} fails on "image".
    return MaxCard(
        image = image_ ?: throw missingProperty("image", "image", reader),
        description = description_ ?: throw missingProperty("description", "description", reader),
        cta = cta_ ?: throw missingProperty("cta", "cta", reader))
  }

  /**
   * The capacity 29 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 7 for
   * "MaxCard" and 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MaxCard").append(')')
  }
}
