/*
 * Reads and writes MaxCardDTO as a JSON object through Moshi's streaming API. fromJson records in
 * a bit mask which of the three optional keys appeared. It then builds through the plain
 * constructor when all did, or otherwise through a lazily cached defaults constructor. toJson
 * hands the four properties to the writer in option order. item_type is required and fails on null
 * or absence.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MaxCardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MaxCardDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "item_type",
    "image",
    "description",
    "call2action",
  )


  private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "itemType")

  /**
   * Shared by image, description and call2action.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<MaxCardDTO>? = null

  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(MaxCardDTO)") }

  public override fun fromJson(reader: JsonReader): MaxCardDTO = reader.run {
    var mask0 = -1
    beginObject()
    var itemType0: String? = null
    var image0: String? = null
    var description0: String? = null
    var cta0: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          itemType0 = itemTypeAdapter.fromJson(this)
          // A JSON null here throws at once; a missing item_type throws only at construction.
          if (itemType0 == null) {
            throw Util.unexpectedNull("itemType", "item_type", this)
          }
        }
        1 -> {
          image0 = stringAdapter.fromJson(this)
          // For {"item_type":"x","image":"a"}, only bit 1 is cleared, giving 0xfffffffd. This
          // differs from the all-present 0xfffffff1, so the defaults branch runs.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cta0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          skipName()
          skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader continues after this object.
    endObject()
    // Every optional property that was read clears its bit; when all were present the
    // primary constructor is used, otherwise the defaults constructor fills in the rest.
    if (mask0 == 0xfffffff1.toInt()) {
      return@run MaxCardDTO(
        itemType = itemType0 ?: throw Util.missingProperty("itemType", "item_type", this),
        image = image0,
        description = description0,
        cta = cta0,
        )
    } else {
      val localConstructor = constructorRef ?: run {
        val constructor = MaxCardDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
      }
      // In the example above, bits 2 and 3 remain set, so description and cta take their default
      // null.
      return@run localConstructor.newInstance(
        itemType0 ?: throw Util.missingProperty("itemType", "item_type", this),
        image0,
        description0,
        cta0,
        mask0,
        null,
        )
    }
  }


  public override fun toJson(writer: JsonWriter, value_: MaxCardDTO?): Unit {
    // Null is refused; nullSafe() wrapping is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("item_type")
      itemTypeAdapter.toJson(this, value_.itemType)
      name("image")
      stringAdapter.toJson(this, value_.image)
      name("description")
      stringAdapter.toJson(this, value_.description)
      name("call2action")
      stringAdapter.toJson(this, value_.cta)
      endObject()
    }
  }
}
