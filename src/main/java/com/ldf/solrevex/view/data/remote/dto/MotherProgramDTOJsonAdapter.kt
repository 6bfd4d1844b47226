/*
 * Reads and writes MotherProgramDTO as a JSON object with Moshi's streaming API. Every key is
 * optional, so fromJson only tracks in a bit mask which of the seven keys appeared. When all
 * appeared it calls the plain constructor; otherwise it passes the mask to a lazily cached
 * defaults constructor. toJson hands each property to the writer under its key, in option order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MotherProgramDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MotherProgramDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "image_2_3",
    "image_1_1",
    "start_color",
    "end_color",
    "sticker",
  )


  /**
   * One nullable adapter reads and writes all seven keys; the name argument names only id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MotherProgramDTO>? = null

  public override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(MotherProgramDTO)") }

  public override fun fromJson(reader: JsonReader): MotherProgramDTO = reader.run {
    // Unlike the adapters with a required key, bit 0 is cleared here too, by id.
    var mask0 = -1
    beginObject()
    var id0: String? = null
    var name0: String? = null
    var image230: String? = null
    var imageSquared0: String? = null
    var startColor0: String? = null
    var endColor0: String? = null
    var sticker0: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          id0 = stringAdapter.fromJson(this)
          // For {"id":"7"}, mask0 becomes 0xfffffffe, leaving bits 1 to 6 set for the defaults
          // constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image230 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageSquared0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          startColor0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          endColor0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          sticker0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Every property that was read clears its bit; when all were present the primary
    // constructor is used, otherwise the defaults constructor fills in the rest.
    if (mask0 == 0xffffff80.toInt()) {
      // Taken only when mask0 equals 0xffffff80, that is, bits 0 to 6 are all cleared and so every
      // key appeared, even if with a null value.
      return@run MotherProgramDTO(
        id = id0,
        name = name0,
        image23 = image230,
        imageSquared = imageSquared0,
        startColor = startColor0,
        endColor = endColor0,
        sticker = sticker0,
        )
    } else {
      // Looked up once by parameter types, seven strings plus Int mask plus marker, then reused
      // from the volatile field.
      val localConstructor = constructorRef ?: run {
        val constructor = MotherProgramDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
      }
      // For an empty object mask0 stays -1, so all seven parameters take their default null.
      return@run localConstructor.newInstance(
        id0,
        name0,
        image230,
        imageSquared0,
        startColor0,
        endColor0,
        sticker0,
        mask0,
        null,
        )
    }
  }


  public override fun toJson(writer: JsonWriter, value_: MotherProgramDTO?): Unit {
    // Null input throws; the caller must wrap with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      // Null properties still go to the writer, whose serializeNulls setting decides whether the
      // key is kept.
      beginObject()
      name("id")
      stringAdapter.toJson(this, value_.id)
      name("name")
      stringAdapter.toJson(this, value_.name)
      name("image_2_3")
      stringAdapter.toJson(this, value_.image23)
      name("image_1_1")
      stringAdapter.toJson(this, value_.imageSquared)
      name("start_color")
      stringAdapter.toJson(this, value_.startColor)
      name("end_color")
      stringAdapter.toJson(this, value_.endColor)
      name("sticker")
      stringAdapter.toJson(this, value_.sticker)
      endObject()
    }
  }
}
