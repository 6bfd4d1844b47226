/*
 * Converts CustomisationDTO to and from JSON through three shared Moshi adapters, one each for
 * strings, integers and string lists. Reading walks the object key by key and records in a bit
 * mask which of the nine properties appeared. It then calls either the primary constructor or a
 * default-arguments constructor, which is found by reflection and cached for later reads. Writing
 * hands all nine properties to the same adapters, in the order of options.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomisationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomisationDTO>() {

  /**
   * The position of each name here is the case number that selectName returns and the mask bit it
   * clears, so any reordering must be matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "subscription", "avatar", "godmode", "ageview", "excluded", "included", "tousmode", "theme",
      "theme_color")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet(), "subscription")

  /**
   * javaObjectType asks for the boxed Integer adapter, matching the nullable Int properties.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "godmode")

  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "excluded")

  /**
   * Filled on the first read that lacks some key. Racing threads may each look the constructor up,
   * but they store an equivalent one, and volatile makes the write visible.
   */
  @Volatile
  private var constructorCache: Constructor<CustomisationDTO>? = null

  override fun fromJson(reader: JsonReader): CustomisationDTO {
    // Starts with every bit set, and each recognised key clears its own bit. Reading godmode (bit
    // 2), for example, turns -1 into 0xFFFFFFFB.
    var mask0 = -1
    var subscription: String? = null
    var avatar: String? = null
    var godmode: Int? = null
    var ageview: String? = null
    var excluded: List<String>? = null
    var included: List<String>? = null
    var tousmode: Int? = null
    var theme: String? = null
    var themeColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscription = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0b1.inv()
        }
        1 -> {
          avatar = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0b10.inv()
        }
        2 -> {
          godmode = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0b100.inv()
        }
        3 -> {
          ageview = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0b1000.inv()
        }
        4 -> {
          excluded = listAdapter.fromJson(reader)
          mask0 = mask0 and 0b10000.inv()
        }
        5 -> {
          included = listAdapter.fromJson(reader)
          mask0 = mask0 and 0b100000.inv()
        }
        6 -> {
          tousmode = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0b1000000.inv()
        }
        7 -> {
          theme = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0b10000000.inv()
        }
        8 -> {
          themeColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0b100000000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine property bits cleared: every field was present, so the primary constructor is used.
    if (mask0 == 0xfffffe00.toInt()) {
      return CustomisationDTO(
          subscription = subscription,
          avatar = avatar,
          godmode = godmode,
          ageview = ageview,
          excluded = excluded,
          included = included,
          tousmode = tousmode,
          theme = theme,
          themeColor = themeColor
      )
    } else {
      val localConstructor: Constructor<CustomisationDTO>? = constructorCache
      // The nine property types plus the int mask and marker that Kotlin adds for default
      // arguments; this list must track the data class, or getDeclaredConstructor throws.
      val constructorToUse: Constructor<CustomisationDTO> =
          localConstructor ?: CustomisationDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, List::class.java,
          List::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorCache = it
          }
      // Bits still set in mask0 make the constructor use defaults for those parameters. With only
      // godmode read, every other property falls back to null. The trailing null fills the marker
      // slot.
      return constructorToUse.newInstance(
          subscription,
          avatar,
          godmode,
          ageview,
          excluded,
          included,
          tousmode,
          theme,
          themeColor,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomisationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property is handed to its adapter like any other value; how it is written is left to
    // that adapter and the writer.
    writer.beginObject()
    writer.name("subscription")
    stringAdapter.toJson(writer, value_.subscription)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("godmode")
    integerAdapter.toJson(writer, value_.godmode)
    writer.name("ageview")
    stringAdapter.toJson(writer, value_.ageview)
    writer.name("excluded")
    listAdapter.toJson(writer, value_.excluded)
    writer.name("included")
    listAdapter.toJson(writer, value_.included)
    writer.name("tousmode")
    integerAdapter.toJson(writer, value_.tousmode)
    writer.name("theme")
    stringAdapter.toJson(writer, value_.theme)
    writer.name("theme_color")
    stringAdapter.toJson(writer, value_.themeColor)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the text built here, so the builder never has to grow.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CustomisationDTO").append(')') }
}
