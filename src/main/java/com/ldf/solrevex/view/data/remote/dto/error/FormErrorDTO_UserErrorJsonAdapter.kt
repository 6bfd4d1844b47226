/*
 * Reads and writes FormErrorDTO.UserError as a JSON object that holds an error_key string and a
 * form object mapping names to SubError values. error_key has a default and is tracked in the
 * mask. form has none: reading fails if form is missing or null. The result is built either
 * directly or through the reflective defaults constructor, depending on whether error_key
 * appeared. toJson writes both keys.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FormErrorDTO_UserErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormErrorDTO.UserError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_key", "form")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "errorKey")

  /**
   * MutableMap::class.java is java.util.Map, so this adapter reads a JSON object into a map keyed
   * by its member names, with each value decoded as SubError.
   */
  private val formAdapter: JsonAdapter<Map<String, FormErrorDTO.SubError>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      FormErrorDTO.SubError::class.java), emptySet(), "form")

  @Volatile
  private var constructorRef: Constructor<FormErrorDTO.UserError>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"FormErrorDTO.UserError"})"

  override fun fromJson(reader: JsonReader): FormErrorDTO.UserError {
    var errorKey: String? = null
    var form: Map<String, FormErrorDTO.SubError>? = null
    // Only bit 0 (error_key) is ever cleared, because form has no default to fall back on.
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
          // form
          form = formAdapter.fromJson(reader) ?: throw Util.unexpectedNull("form", "form", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means error_key was read. Without it the mask stays -1, and the reflective path
    // lets errorKey take its default.
    if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FormErrorDTO.UserError(
          errorKey,
          form ?: throw Util.missingProperty("form", "form",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FormErrorDTO.UserError> = this.constructorRef ?:
          FormErrorDTO.UserError::class.java.getDeclaredConstructor(String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor signature looked up above: the two values, then the mask,
      // then null for the marker slot.
      return localConstructor.newInstance(
          errorKey,
          form ?: throw Util.missingProperty("form", "form", reader),
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FormErrorDTO.UserError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_key")
    stringAdapter.toJson(writer, value_.errorKey)
    writer.name("form")
    formAdapter.toJson(writer, value_.form)
    writer.endObject()
  }
}
