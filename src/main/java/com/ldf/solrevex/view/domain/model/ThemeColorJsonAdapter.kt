/*
 * Turns a ThemeColor into a JSON object of four strings and back. Both directions use the same
 * four names in the order given by options. fromJson fills one slot per name and builds the object
 * only after the closing brace. A single string adapter serves all four fields.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that @JsonClass(generateAdapter = true) on ThemeColor asks for (Moshi looks it up by
 * this name); written in the form of the other generated adapters. Every field is required.
 */
class ThemeColorJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeColor>() {
  /**
   * selectName returns an index into this list, so values[0] to values[3] are id, mainColor,
   * startColor and endColor; reordering the names changes which slot each field fills.
   */
  private val options: Options = Options.of("id", "mainColor", "startColor", "endColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  override fun toJson(writer: JsonWriter, value_: ThemeColor?) {
    val color = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, color.id)
    writer.name("mainColor")
    stringAdapter.toJson(writer, color.mainColor)
    writer.name("startColor")
    stringAdapter.toJson(writer, color.startColor)
    writer.name("endColor")
    stringAdapter.toJson(writer, color.endColor)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ThemeColor {
    // A slot still null after the loop means that name never appeared. A repeated name overwrites
    // its earlier value.
    val values = arrayOfNulls<String>(4)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      // -1 marks a name not in options; its value is skipped, so extra fields do not fail the
      // read.
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
      } else {
        // An explicit JSON null fails here at once, naming the field, instead of being reported as
        // missing later.
        values[index] = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(options.strings()[index], options.strings()[index], reader)
      }
    }
    reader.endObject()
    val names = options.strings()
    return ThemeColor(
        id = values[0] ?: throw Util.missingProperty(names[0], names[0], reader),
        mainColor = values[1] ?: throw Util.missingProperty(names[1], names[1], reader),
        startColor = values[2] ?: throw Util.missingProperty(names[2], names[2], reader),
        endColor = values[3] ?: throw Util.missingProperty(names[3], names[3], reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(ThemeColor)"
}
