/*
 * Converts UpdatePasswordBundle to and from a JSON object keyed current, first and second, with
 * one String adapter shared by all three values. fromJson gathers each key into a nullable local
 * and builds the bundle only after endObject, so the keys may come in any order. toJson always
 * writes them as current, first, second.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UpdatePasswordBundleJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePasswordBundle>() {
  /**
   * The indexes here must match the when branches in fromJson: 0 is current, 1 is first and 2 is
   * second, so reordering this list without the branches mixes up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "first", "second")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "current")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdatePasswordBundle)"

  public override fun fromJson(reader: JsonReader): UpdatePasswordBundle {
    var current: String? = null
    var first: String? = null
    var second: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once, while an absent key fails only after the loop; if a
          // key repeats, the last value wins.
          current = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current",
              reader)
        }
        1 -> {
          first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first",
              reader)
        }
        2 -> {
          second = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("second", "second",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdatePasswordBundle(
        current = current ?: throw Util.missingProperty("current", "current", reader),
        first = first ?: throw Util.missingProperty("first", "first", reader),
        second = second ?: throw Util.missingProperty("second", "second", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatePasswordBundle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    stringAdapter.toJson(writer, value_.current)
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("second")
    stringAdapter.toJson(writer, value_.second)
    writer.endObject()
  }
}
