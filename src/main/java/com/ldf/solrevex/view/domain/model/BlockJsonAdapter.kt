/*
 * Converts Block to and from a JSON object with Moshi, where all five fields are required and none
 * may be null. fromJson matches the names against a fixed options list in any order, keeps each
 * value in a nullable local, and skips unknown names along with their values. After the object
 * closes, it builds the Block and reports the first field that is still unset. toJson writes the
 * fields in declaration order, passing strings through a single shared adapter and items through
 * the Content list adapter.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.ldf.gulli.view.domain.model.Content
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Block>() {
  /**
   * The order of this list defines the case indices 0 to 4 in fromJson, so adding or reordering a
   * name means renumbering those cases.
   */
  private val options: Options = Options.of("type", "name", "view", "linkMore", "items")

  /**
   * One String adapter serves type, name, view and linkMore alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val listOfContentAdapter: JsonAdapter<List<Content>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(),
      "items")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Block").append(')') }

  public override fun fromJson(reader: JsonReader): Block {
    var type: String? = null
    var name: String? = null
    var view: String? = null
    var linkMore: String? = null
    var items: List<Content>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> view = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view",
            reader)
        3 -> linkMore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkMore",
            "linkMore", reader)
        // An explicit null for items throws immediately, while an empty array gives an empty list.
        4 -> items = listOfContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, nested structures included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so if both type and items are absent, the error names
    // type.
    return Block(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        view = view ?: throw Util.missingProperty("view", "view", reader),
        linkMore = linkMore ?: throw Util.missingProperty("linkMore", "linkMore", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Block?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("view")
    stringAdapter.toJson(writer, value_.view)
    writer.name("linkMore")
    stringAdapter.toJson(writer, value_.linkMore)
    writer.name("items")
    listOfContentAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
