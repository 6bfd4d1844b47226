/*
 * Converts AddressPropertiesDTO to and from a JSON object with the keys name, postcode and city,
 * and one shared String adapter handles all three. fromJson clears one mask bit for each known key
 * it meets and skips any other key together with its value. When all three keys appear it calls
 * the constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection,
 * so missing keys take their defaults. toJson writes the three names in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AddressPropertiesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressPropertiesDTO>() {
  /**
   * Index order here must match the when branches: name is 0, postcode is 1, city is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "postcode", "city")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<AddressPropertiesDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"AddressPropertiesDTO"})"

  override fun fromJson(reader: JsonReader): AddressPropertiesDTO {
    var name: String? = null
    var postcode: String? = null
    var city: String? = null
    // Bits 0, 1 and 2 track name, postcode and city; a set bit tells the defaults constructor to
    // use that parameter's default.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; the mask records only that a key appeared,
        // not how often.
        0 -> {
          // name
          name = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          // postcode
          postcode = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          // city
          city = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, so all three keys were read. Example: {"city":"Paris"}
    // clears only bit 2 and gives 0xfffffffb, so name and postcode are filled by defaults through
    // the reflective branch.
    if (`mask0` == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AddressPropertiesDTO(
          name,
          postcode,
          city
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AddressPropertiesDTO> = this.constructorRef ?:
          AddressPropertiesDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter that follows the mask.
      return localConstructor.newInstance(
          name,
          postcode,
          city,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddressPropertiesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
