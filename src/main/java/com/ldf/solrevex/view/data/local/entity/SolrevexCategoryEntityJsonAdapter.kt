/*
 * Reads and writes SolrevexCategoryEntity as a JSON object with the required string keys "code"
 * and "name". fromJson matches keys against options and skips unknown ones. It throws on an
 * explicit null and, once the object has ended, on a missing key. toJson writes "code" and then
 * "name". For example, {"code":"a","name":"b","extra":1} parses to code "a" and name "b", and
 * "extra" is skipped.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SolrevexCategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SolrevexCategoryEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  /**
   * Both properties share this adapter; "code" only labels a failed lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "code")

  override fun toString(): String = "GeneratedJsonAdapter(SolrevexCategoryEntity)"

  override fun fromJson(reader: JsonReader): SolrevexCategoryEntity {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If "code" is repeated, the last value wins.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {"code":"a"} alone gets this far and then throws for "name".
    return SolrevexCategoryEntity(
        code = code ?: throw missingProperty("code", "code", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  /**
   * Null is refused before beginObject, so nothing is written for it.
   */
  override fun toJson(writer: JsonWriter, value_: SolrevexCategoryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
