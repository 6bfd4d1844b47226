/*
 * Reads and writes Newsletter as a JSON object with a required integer "id" and a required string
 * "name", each through the adapter Moshi supplies for its type.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NewsletterJsonAdapter(moshi: Moshi) : JsonAdapter<Newsletter>() {
  private val options: Options = Options.of("id", "name")

  /**
   * Asks for the primitive int adapter, which rejects a number that does not fit an int, such as
   * 1.5 or 3000000000, instead of truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value_: Newsletter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Newsletter {
    var id_: Int? = null
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "id" and 1 is "name"; -1 skips any other key along with its value.
      when (reader.selectName(options)) {
        0 -> {
          id_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }

        1 -> {
          name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id is reported before an absent name, so {} fails on "id".
    return Newsletter(
        id = id_ ?: throw missingProperty("id", "id", reader),
        name = name_ ?: throw missingProperty("name", "name", reader))
  }

  /**
   * The capacity 32 is 21 for the prefix, 10 for "Newsletter" and 1 for ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Newsletter").append(')')
  }
}
