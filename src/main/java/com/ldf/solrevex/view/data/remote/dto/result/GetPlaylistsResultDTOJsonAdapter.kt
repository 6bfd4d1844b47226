/*
 * Reads and writes GetPlaylistsResultDTO as a JSON object whose only known key is "items".
 * fromJson loops over the object's keys, decodes "items" through a list adapter from Moshi, and
 * discards all other keys with their values. The mask records whether "items" was seen. That
 * choice selects either the direct constructor or a defaults constructor, which is looked up by
 * reflection once and kept in constructorRef. toJson emits the single key through the same list
 * adapter.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.AudioPlaylistDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [GetPlaylistsResultDTO].
 */
public class GetPlaylistsResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPlaylistsResultDTO>() {
  /**
   * Only "items" is matched, at index 0; unknown names fall to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Decodes the array element by element with whatever adapter Moshi supplies for
   * AudioPlaylistDTO.
   */
  private val nullableListOfNullableAudioPlaylistDTOAdapter:
      JsonAdapter<List<AudioPlaylistDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioPlaylistDTO::class.java),
      emptySet(),
      "items")

  /**
   * Starts null and is filled on the first decode where "items" is absent, such as an empty object
   * {}.
   */
  @Volatile
  private var constructorRef: Constructor<GetPlaylistsResultDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetPlaylistsResultDTO)"

  override fun fromJson(reader: JsonReader): GetPlaylistsResultDTO {
    var localItems: List<AudioPlaylistDTO>? = null
    // -1 means items was missing; -2 clears bit 0 to mark it as read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears twice, the later value replaces the earlier one.
          localItems = nullableListOfNullableAudioPlaylistDTOAdapter.fromJson(reader)
          mask = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val __result = if (mask == -2) {
        GetPlaylistsResultDTO(
            items = localItems
        )
    } else {
      // Absent fields: the synthetic constructor applies their defaults
      val localConstructorRef = constructorRef
      (if (localConstructorRef == null) {
        // This runs only while constructorRef is still null; later decodes reuse the stored
        // constructor.
        val constructor =
            GetPlaylistsResultDTO::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
      } else {
        localConstructorRef
      }).newInstance(
          localItems,
          mask,
          null,
      )
    }
    return __result
  }

  override fun toJson(writer: JsonWriter, value_: GetPlaylistsResultDTO?) {
    // Null is refused; a nullSafe() wrapper is needed to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfNullableAudioPlaylistDTOAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
