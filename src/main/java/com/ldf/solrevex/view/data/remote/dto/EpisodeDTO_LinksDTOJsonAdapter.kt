/*
 * Converts the links object, which holds previous_episode and next_episode, to EpisodeDTO.LinksDTO
 * and back. Both properties are optional nullable strings read through one shared adapter.
 * fromJson tracks the keys it sees in a single mask, then picks either the primary constructor or
 * the cached default-filling one.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class EpisodeDTO_LinksDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodeDTO.LinksDTO>() {
  /**
   * Index 0 and index 1 are both the case numbers and the mask bits used in fromJson.
   */
  private val options: Options = Options.of("previous_episode", "next_episode")

  private val previousEpisodeAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "previousEpisode")

  @Volatile
  private var cachedConstructor: Constructor<EpisodeDTO.LinksDTO>? = null

  /**
   * 41 = 21 prefix characters + 19 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EpisodeDTO.LinksDTO").append(')')
  }

  /**
   * No property is required, so an empty object {} leaves mask0 at -1, both properties take their
   * defaults, and nothing throws.
   */
  override fun fromJson(reader: JsonReader): EpisodeDTO.LinksDTO {
    var previousEpisode: String? = null
    var nextEpisode: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          previousEpisode = previousEpisodeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          nextEpisode = previousEpisodeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties were present: the primary constructor can be used directly.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return EpisodeDTO.LinksDTO(
        previousEpisode = previousEpisode,
        nextEpisode = nextEpisode
      )
    } else {
      // Some properties are missing: the synthetic constructor fills in their defaults.
      val localConstructor = cachedConstructor
      val constructor: Constructor<EpisodeDTO.LinksDTO>
      if (localConstructor == null) {
        // The argument list is two String parameters, one Int mask and the marker type, matching
        // the class's default-filling constructor.
        constructor = EpisodeDTO.LinksDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = constructor
      } else {
        constructor = localConstructor
      }
      // Example: with only next_episode, mask0 = -1 and not 2 = 0xFFFFFFFD, so bit 0 stays set and
      // previousEpisode takes its default.
      return constructor.newInstance(previousEpisode, nextEpisode, mask0, null)
    }
  }

  /**
   * A null value throws; otherwise both keys are written in table order through the shared String
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: EpisodeDTO.LinksDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previous_episode")
    previousEpisodeAdapter.toJson(writer, value.previousEpisode)
    writer.name("next_episode")
    previousEpisodeAdapter.toJson(writer, value.nextEpisode)
    writer.endObject()
  }
}
