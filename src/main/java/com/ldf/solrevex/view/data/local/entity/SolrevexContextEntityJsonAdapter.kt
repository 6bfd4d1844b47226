/*
 * Reads and writes SolrevexContextEntity as a JSON object of two required strings, "id" and
 * "name". Moshi resolves this adapter for SolrevexContextEntity, including for each element of a
 * list of that type. fromJson skips unknown keys, throws on an explicit null, and throws after the
 * object ends if either key never appeared. toJson always writes "id" before "name".
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SolrevexContextEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SolrevexContextEntity>() {
  /**
   * Index 0 is "id" and index 1 is "name"; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(SolrevexContextEntity)"

  override fun fromJson(reader: JsonReader): SolrevexContextEntity {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If "id" is repeated, the last value is kept.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, "id" is reported first.
    return SolrevexContextEntity(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  /**
   * Null is refused before any output is written.
   */
  override fun toJson(writer: JsonWriter, value_: SolrevexContextEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
