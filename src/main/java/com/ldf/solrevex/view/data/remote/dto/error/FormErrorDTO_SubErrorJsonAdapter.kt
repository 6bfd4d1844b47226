/*
 * Reads and writes FormErrorDTO.SubError as a JSON object with the keys error_key and
 * error_message, and one shared Moshi String adapter handles both. fromJson records in a bit mask
 * which keys appeared. When both appeared it calls the two-argument constructor. Otherwise it
 * calls the Kotlin defaults constructor through reflection, so absent fields take the
 * constructor's default values. toJson writes both keys for every value.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FormErrorDTO_SubErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormErrorDTO.SubError>() {
  /**
   * Key order fixes what selectName returns: 0 for error_key, 1 for error_message, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_key", "error_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "errorKey")

  /**
   * Cached after the first reflective construction and volatile so other threads see it; if two
   * threads race, both just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FormErrorDTO.SubError>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"FormErrorDTO.SubError"})"

  override fun fromJson(reader: JsonReader): FormErrorDTO.SubError {
    var errorKey: String? = null
    var errorMessage: String? = null
    // A set bit i means parameter i is still absent and should take its default; starting at -1
    // marks both as absent, and each key read clears its bit.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // error_key
          errorKey = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          // error_message
          errorMessage = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 clear, so both keys were read. Example: input with only
    // error_key leaves 0xfffffffd, so the reflective branch passes bit 1 set and error_message
    // gets its default.
    if (`mask0` == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FormErrorDTO.SubError(
          errorKey,
          errorMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FormErrorDTO.SubError> = this.constructorRef ?:
          FormErrorDTO.SubError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot; only the mask decides which
      // arguments are replaced by defaults.
      return localConstructor.newInstance(
          errorKey,
          errorMessage,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FormErrorDTO.SubError?) {
    // A null DTO is rejected, not written as JSON null; callers who need null output wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_key")
    stringAdapter.toJson(writer, value_.errorKey)
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.error_message)
    writer.endObject()
  }
}
