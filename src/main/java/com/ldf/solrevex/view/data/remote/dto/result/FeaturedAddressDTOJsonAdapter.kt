/*
 * Converts FeaturedAddressDTO to and from a JSON object whose only recognized key, properties, is
 * handed to the adapter Moshi returns for AddressPropertiesDTO. Any other key is skipped together
 * with its value, so extra members in the input do not cause failure. A one-bit mask decides
 * between the direct constructor and the reflective defaults constructor.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeaturedAddressDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeaturedAddressDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("properties")

  /**
   * The nested object is decoded by whatever adapter Moshi returns for AddressPropertiesDTO, so
   * that adapter's key handling applies inside properties.
   */
  private val propertiesAdapter: JsonAdapter<AddressPropertiesDTO> =
      moshi.adapter<AddressPropertiesDTO>(AddressPropertiesDTO::class.java, emptySet(), "properties")

  @Volatile
  private var constructorRef: Constructor<FeaturedAddressDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"FeaturedAddressDTO"})"

  override fun fromJson(reader: JsonReader): FeaturedAddressDTO {
    var properties: AddressPropertiesDTO? = null
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // properties
          properties = propertiesAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means properties was read. If it was absent the mask stays -1, and the reflective
    // call lets properties take its default.
    if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeaturedAddressDTO(
          properties
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FeaturedAddressDTO> = this.constructorRef ?:
          FeaturedAddressDTO::class.java.getDeclaredConstructor(AddressPropertiesDTO::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null fills the DefaultConstructorMarker parameter after the mask.
      return localConstructor.newInstance(
          properties,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeaturedAddressDTO?) {
    // A null DTO throws here rather than being written; wrap the adapter with nullSafe() to allow
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }
}
