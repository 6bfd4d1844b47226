/*
 * Reads and writes UpdateProfileBundle as a JSON object keyed firstName, birthdate and avatar,
 * sharing one String adapter across the three values. Each value is taken as a plain string with
 * no format check, so a birthdate or avatar of any text passes through unchanged.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UpdateProfileBundleJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfileBundle>() {
  /**
   * Option indexes 0, 1 and 2 select the firstName, birthdate and avatar branches in fromJson, so
   * keep both in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "birthdate",
      "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "firstName")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateProfileBundle)"

  public override fun fromJson(reader: JsonReader): UpdateProfileBundle {
    var firstName: String? = null
    var birthdate: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Example: "firstName": null throws here through Util.unexpectedNull, but an object
          // lacking firstName throws later from missingProperty.
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate",
              "birthdate", reader)
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name unconsumed, so both skipName and skipValue are
          // needed; an extra "id": 5 is dropped this way.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateProfileBundle(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthdate", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateProfileBundle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value_.birthdate)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    // Every field is always written, so the output holds exactly three keys in the order
    // firstName, birthdate, avatar.
    writer.endObject()
  }
}
