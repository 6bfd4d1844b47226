/*
 * Reads and writes Country as a JSON object with the string fields id, name and code, all of which
 * are required and non-null. fromJson fills local variables key by key, skipping unknown keys, and
 * constructs Country only after endObject. toJson writes the three fields in a fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {

  private val options: Options = Options.of("id", "name", "code")

  /**
   * One string adapter serves all three fields, even though it is requested under "id".
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(
          String::class.java,
          emptySet(),
          "id"
      )

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Country").append(')') }

  override fun fromJson(reader: JsonReader): Country {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw unexpectedNull("code", "code", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys throw missingProperty here, while explicit nulls have already thrown
    // unexpectedNull in the loop, so the two errors tell the cases apart.
    return Country(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        code = code ?: throw missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Country?) {
    // A null Country is rejected; callers that want null output must wrap the adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
