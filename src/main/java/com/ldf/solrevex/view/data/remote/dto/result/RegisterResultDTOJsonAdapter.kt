/*
 * Reads and writes RegisterResultDTO as a JSON object with a single "user" key. The value passes
 * through Moshi's adapter for Any, so it arrives as whatever plain structure the JSON holds.
 * fromJson records in a bitmask whether "user" was seen. If it was not, the object is built
 * through a constructor, found by reflection, that fills in defaults. That constructor is cached
 * in a volatile field for later calls.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterResultDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
      "user")

  @Volatile
  private var constructorRef: Constructor<RegisterResultDTO>? = null

  public override fun toString(): String =
      buildString(39) { append("GeneratedJsonAdapter(RegisterResultDTO)") }

  public override fun fromJson(reader: JsonReader): RegisterResultDTO {
    var user: Any? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = userAdapter.fromJson(reader)
          // Clearing bit 0 of -1 gives -2. This happens even when the value is JSON null, so an
          // explicit null counts as present.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return RegisterResultDTO(
        user = user,
      )
    }
    // Absent fields fall back to the constructor's default values.
    val localConstructor: Constructor<RegisterResultDTO> = this.constructorRef
        ?: RegisterResultDTO::class.java.getDeclaredConstructor(Any::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // This is reached only when "user" was absent. mask0 is still -1, which tells the defaults
    // constructor to use the declared default, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(user, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterResultDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
