/*
 * Reads and writes FormErrorDTO, whose only property, "user", is optional, and hands the nested
 * object to a UserError adapter from Moshi. fromJson uses the same mask and cached
 * synthetic-constructor scheme as ErrorDTOJsonAdapter, and toJson always writes the "user" key.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormErrorDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userErrorAdapter: JsonAdapter<FormErrorDTO.UserError?> =
        moshi.adapter<FormErrorDTO.UserError>(FormErrorDTO.UserError::class.java, emptySet(), "user")

    @Volatile
    private var constructorCache: Constructor<FormErrorDTO>? = null

    override fun fromJson(reader: JsonReader): FormErrorDTO {
        var _user: FormErrorDTO.UserError? = null
        // A cleared bit marks a property that was present in the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _user = userErrorAdapter.fromJson(reader)
                    // Assigning the value directly is the same as clearing bit 0 of -1, because
                    // this is the only property.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Mask stays -1 only when "user" was absent, and then the reflective path runs, where the
        // set bit 0 gives user its default, null.
        if (mask == 0xfffffffe.toInt()) {
            return FormErrorDTO(
                user = _user
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorCache ?: FormErrorDTO::class.java.getDeclaredConstructor(
                FormErrorDTO.UserError::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // The trailing null fills the marker parameter of the synthetic constructor.
            return localConstructor.newInstance(_user, mask, null)
        }
    }

    /**
     * A null FormErrorDTO throws; a null user inside it is passed to userErrorAdapter as it is.
     */
    override fun toJson(writer: JsonWriter, value_: FormErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        userErrorAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormErrorDTO)"
}
