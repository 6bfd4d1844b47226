/*
 * Converts a nested program object to LiteProgramDTO and back. Six string fields share one
 * nullable String adapter, and the context array goes through a List<ContextDTO> adapter built
 * from a parameterized type. fromJson clears one mask bit for each key it sees. With all seven
 * bits cleared it calls the primary constructor; otherwise it calls a reflected default-filling
 * constructor cached on the adapter. toJson writes the same seven keys in table order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.ldf.solrevex.view.data.remote.dto.ContentDTO.ContextDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO.LiteProgramDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class EpisodeDTO_LiteProgramDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiteProgramDTO>() {
  /**
   * Unlike the other keys, availableEpisodes and availableEpisodesOrange are camelCase in the
   * JSON. Each key's index here equals its case number and mask bit in fromJson.
   */
  private val options: Options = Options.of("name", "code", "image", "image_2_3", "context",
      "availableEpisodes", "availableEpisodesOrange")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * Built with newParameterizedType so that Moshi reads each element as ContextDTO rather than as
   * an untyped value.
   */
  private val contextAdapter: JsonAdapter<List<ContextDTO>?> =
      moshi.adapter<List<ContextDTO>?>(newParameterizedType(List::class.java, ContextDTO::class.java),
      emptySet(), "context")

  @Volatile
  private var cachedConstructor: Constructor<LiteProgramDTO>? = null

  /**
   * 47 = 21 prefix characters + 25 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EpisodeDTO.LiteProgramDTO").append(')')
  }

  /**
   * Every property is optional, so an empty object yields all defaults. A repeated key keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): LiteProgramDTO {
    var name: String? = null
    var code: String? = null
    var image: String? = null
    var image23: String? = null
    var context: List<ContextDTO>? = null
    var availableEpisodes: String? = null
    var availableEpisodesOrange: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          code = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          image = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          image23 = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          context = contextAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          availableEpisodes = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          availableEpisodesOrange = nameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was present: the primary constructor can be used directly.
    if (mask0 == 0xFFFFFF80.toInt()) {
      return LiteProgramDTO(
        name = name,
        code = code,
        image = image,
        image23 = image23,
        context = context,
        availableEpisodes = availableEpisodes,
        availableEpisodesOrange = availableEpisodesOrange
      )
    } else {
      // Some properties are missing: the synthetic constructor fills in their defaults.
      val localConstructor = cachedConstructor
      val constructor: Constructor<LiteProgramDTO>
      if (localConstructor == null) {
        // List::class.java stands for the context parameter because the JVM constructor signature
        // carries no element type. The remaining types follow LiteProgramDTO's property order,
        // then one Int mask and the marker.
        constructor = LiteProgramDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = constructor
      } else {
        constructor = localConstructor
      }
      // Example: with only name and context, mask0 = -1 and not 1 and not 16 = 0xFFFFFFEE, so
      // code, image, image23 and both availableEpisodes fields take their defaults.
      return constructor.newInstance(name, code, image, image23, context, availableEpisodes,
          availableEpisodesOrange, mask0, null)
    }
  }

  /**
   * A null value throws; otherwise the seven keys go out in table order, with context written
   * through the list adapter.
   */
  override fun toJson(writer: JsonWriter, value: LiteProgramDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("code")
    nameAdapter.toJson(writer, value.code)
    writer.name("image")
    nameAdapter.toJson(writer, value.image)
    writer.name("image_2_3")
    nameAdapter.toJson(writer, value.image23)
    writer.name("context")
    contextAdapter.toJson(writer, value.context)
    writer.name("availableEpisodes")
    nameAdapter.toJson(writer, value.availableEpisodes)
    writer.name("availableEpisodesOrange")
    nameAdapter.toJson(writer, value.availableEpisodesOrange)
    writer.endObject()
  }
}
