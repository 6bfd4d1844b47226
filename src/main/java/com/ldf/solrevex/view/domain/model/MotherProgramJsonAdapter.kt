/*
 * Maps MotherProgram to and from a JSON object with seven required keys. The six strings share one
 * String adapter, and "type" goes through the ContentType adapter that Moshi provides. Output
 * writes the keys in constructor order, while input accepts them in any order.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class MotherProgramJsonAdapter(moshi: Moshi) : JsonAdapter<MotherProgram>() {
  private val options: Options = Options.of("id", "type", "name", "image", "startColor", "endColor",
      "sticker")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * The JSON text that stands for each ContentType value is decided by the adapter Moshi returns
   * here, not by this class.
   */
  private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter<ContentType>(ContentType::class.java,
      emptySet(), "type")

  override fun toJson(writer: JsonWriter, value_: MotherProgram?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    contentTypeAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("startColor")
    stringAdapter.toJson(writer, value_.startColor)
    writer.name("endColor")
    stringAdapter.toJson(writer, value_.endColor)
    writer.name("sticker")
    stringAdapter.toJson(writer, value_.sticker)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MotherProgram {
    var id_: String? = null
    // Each local starts as null, meaning the key has not been seen yet; any that is still null
    // after endObject is reported as missing.
    var type_: ContentType? = null
    var name_: String? = null
    var image_: String? = null
    var startColor_: String? = null
    var endColor_: String? = null
    var sticker_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 id, 1 type, 2 name, 3 image, 4 startColor, 5 endColor,
      // 6 sticker. Changing one list without the other sends values to the wrong fields. -1 skips
      // an unknown key together with its value.
      when (reader.selectName(options)) {
        0 -> {
          id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }

        1 -> {
          // An explicit JSON null fails at once, here and for every other key, before any later
          // keys are read.
          type_ = contentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
              reader)
        }

        2 -> {
          name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }

        3 -> {
          image_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        }

        4 -> {
          startColor_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startColor",
              "startColor", reader)
        }

        5 -> {
          endColor_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endColor",
              "endColor", reader)
        }

        6 -> {
          sticker_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sticker", "sticker",
              reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in constructor order, so the first gap is the one reported:
    // {"id":"1","name":"n"} fails on "type".
    return MotherProgram(
        id = id_ ?: throw missingProperty("id", "id", reader),
        type = type_ ?: throw missingProperty("type", "type", reader),
        name = name_ ?: throw missingProperty("name", "name", reader),
        image = image_ ?: throw missingProperty("image", "image", reader),
        startColor = startColor_ ?: throw missingProperty("startColor", "startColor", reader),
        endColor = endColor_ ?: throw missingProperty("endColor", "endColor", reader),
        sticker = sticker_ ?: throw missingProperty("sticker", "sticker", reader))
  }

  /**
   * The capacity 35 is the exact length: 21 for the prefix, 13 for "MotherProgram" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MotherProgram").append(')')
  }
}
