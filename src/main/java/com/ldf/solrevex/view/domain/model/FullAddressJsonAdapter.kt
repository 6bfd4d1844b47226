/*
 * Converts FullAddress to and from a JSON object with required address, zipcode and city strings,
 * all through one String adapter. fromJson accepts the names in any order, skips unknown ones and
 * builds the address after endObject. toJson writes address, zipcode and city in sequence.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FullAddressJsonAdapter(moshi: Moshi) : JsonAdapter<FullAddress>() {
  private val options: Options = Options.of("address", "zipcode", "city")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(FullAddress)") }

  override fun fromJson(reader: JsonReader): FullAddress {
    var address: String? = null
    var zipcode: String? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each key is matched against options by index. A JSON null for any of them throws
      // unexpectedNull at that point, and a duplicate key keeps the later value.
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
            reader)
        1 -> zipcode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zipcode", "zipcode",
            reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks both zipcode and city reports zipcode, the first absent field in
    // constructor order.
    return FullAddress(
        address = address ?: throw missingProperty("address", "address", reader),
        zipcode = zipcode ?: throw missingProperty("zipcode", "zipcode", reader),
        city = city ?: throw missingProperty("city", "city", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FullAddress?) {
    // The parameter type is nullable, yet a value is required, so nullable FullAddress fields need
    // a nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
