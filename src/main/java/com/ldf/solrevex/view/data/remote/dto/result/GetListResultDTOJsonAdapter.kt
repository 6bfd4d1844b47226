/*
 * Converts GetListResultDTO to and from a JSON object with "name" and "items" keys. fromJson reads
 * the keys in any order and skips unknown ones. Each field it reads clears one bit of mask0. When
 * both bits are cleared, the plain constructor is used; otherwise a cached reflective defaults
 * constructor fills in the missing fields. toJson always writes both keys, in the order name then
 * items.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [GetListResultDTO].
 */
public class GetListResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetListResultDTO>() {
  /**
   * selectName maps "name" to 0, "items" to 1 and anything else to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "items")

  /**
   * Adapter for the name field. A JSON null from it is rejected below, because name is
   * non-nullable.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  private val nullableListOfNullableProgramDTOAdapter: JsonAdapter<List<ProgramDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProgramDTO::class.java), emptySet(),
          "items")

  /**
   * Filled lazily the first time a decode misses a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<GetListResultDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetListResultDTO)"

  override fun fromJson(reader: JsonReader): GetListResultDTO {
    var localName: String? = null
    // Bit 0 tracks name and bit 1 tracks items; a set bit means the field was absent.
    var mask0 = -1
    var localItems: List<ProgramDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A "name": null value throws here, instead of falling back to the empty default.
          localName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
          // For example, -1 and 0xfffffffe gives 0xfffffffe, so only bit 0 is cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null value here still clears bit 1, so items stays null instead of falling back to
          // its default.
          localItems = nullableListOfNullableProgramDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields were read: 0xfffffffe and 0xfffffffd gives 0xfffffffc. If only items was read,
    // mask0 is 0xfffffffd, and the else branch gives name its default "".
    val __result = if (mask0 == 0xfffffffc.toInt()) {
        GetListResultDTO(
            name = localName as String,
            items = localItems,
        )
    } else {
      // Absent fields: the synthetic constructor applies their defaults
      val localConstructorRef = constructorRef
      (if (localConstructorRef == null) {
        // The parameter types must match the constructor's signature exactly: String, List, the
        // Int mask and the marker.
        val constructor =
            GetListResultDTO::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
      } else {
        localConstructorRef
      }).newInstance(
          localName,
          localItems,
          mask0,
          null,
      )
    }
    return __result
  }

  override fun toJson(writer: JsonWriter, value_: GetListResultDTO?) {
    // The NullPointerException stops a null DTO from being written as a partial object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("items")
    nullableListOfNullableProgramDTOAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
