/*
 * Converts AvatarCategory to and from a JSON object with Moshi, using field adapters that are
 * obtained once from the Moshi instance when the adapter is built. fromJson reads the names in any
 * order into nullable locals and skips unknown names. It builds the object only after the closing
 * brace, so a missing field fails only after the whole object has been consumed. toJson writes the
 * three fields in a fixed order and rejects a null value instead of writing JSON null.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.ldf.gulli.view.domain.model.Avatar
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AvatarCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvatarCategory>() {
  /**
   * selectName returns the position in this list, so cases 0, 1 and 2 in fromJson must stay
   * aligned with id, title and items.
   */
  private val options: Options = Options.of("id", "title", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "title")

  private val listOfAvatarAdapter: JsonAdapter<List<Avatar>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Avatar::class.java), emptySet(),
      "items")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AvatarCategory").append(')') }

  public override fun fromJson(reader: JsonReader): AvatarCategory {
    var id: Int? = null
    var title: String? = null
    var items: List<Avatar>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, which differs from an absent field; an absent
        // field throws missingProperty after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // An empty JSON array is accepted and gives a category with no items.
        2 -> items = listOfAvatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvatarCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvatarCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfAvatarAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
