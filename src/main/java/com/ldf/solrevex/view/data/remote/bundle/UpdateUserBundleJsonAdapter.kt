/*
 * Reads and writes UpdateUserBundle as a JSON object of seven keys, using three adapters: a
 * nullable String for firstName and lastName, a non-null String for address, country, city and
 * phone, and a nullable Int for zipcode. fromJson stores each value in a local and checks the four
 * required ones only once the object ends. toJson writes all seven keys in declared order.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UpdateUserBundleJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserBundle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "address",
      "zipcode", "country", "city", "phone")

  /**
   * Returns null for a JSON null instead of failing, so firstName and lastName treat a null value
   * and an absent key alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet(), "firstName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  /**
   * javaObjectType asks for the boxed Integer so the adapter can hold null; a zipcode of 75001
   * reads as 75001, and null or absent reads as null.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "zipcode")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateUserBundle)"

  public override fun fromJson(reader: JsonReader): UpdateUserBundle {
    var firstName: String? = null
    var lastName: String? = null
    var address: String? = null
    var zipcode: Int? = null
    var country: String? = null
    var city: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        // address, country, city and phone throw at once on a JSON null; if they are absent, they
        // throw from missingProperty after endObject.
        2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        3 -> zipcode = nullableIntegerAdapter.fromJson(reader)
        4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
            reader)
        5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        6 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserBundle(
        firstName = firstName,
        lastName = lastName,
        address = address ?: throw Util.missingProperty("address", "address", reader),
        zipcode = zipcode,
        country = country ?: throw Util.missingProperty("country", "country", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateUserBundle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("zipcode")
    // A null zipcode goes to the writer as a null value; whether the key then shows in the output
    // depends on the writer's serializeNulls setting.
    nullableIntegerAdapter.toJson(writer, value_.zipcode)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
