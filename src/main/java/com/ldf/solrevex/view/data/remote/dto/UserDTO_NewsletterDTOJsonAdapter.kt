/*
 * Converts between UserDTO.NewsletterDTO and a JSON object with an id and a name. The id is
 * required and must be non-null; it is checked while reading and again after the loop. A missing
 * name is left to the class default through a cached reflected constructor, which is chosen by a
 * one-bit mask.
 */
package com.ldf.solrevex.view.data.remote.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDTO_NewsletterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserDTO.NewsletterDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    // Cached synthetic constructor used when "name" is absent and takes its default.
    @Volatile
    private var constructorRef: Constructor<UserDTO.NewsletterDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserDTO.NewsletterDTO)"

    override fun fromJson(reader: JsonReader): UserDTO.NewsletterDTO {
        var id: Int? = null
        var name: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // id has no mask bit because it has no default. An explicit JSON null throws
                // unexpectedNull here, and an absent id throws missingProperty after the loop.
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means bit 1, the name bit, was cleared, so name was present and both values
        // can be passed directly; bit 0 is never cleared.
        if (mask == 0xffff_fffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserDTO.NewsletterDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name
            )
        } else {
            // The parameters are the primitive id, name, the int mask and the marker. When name
            // was absent, its set bit makes the constructor use the default for name.
            val localConstructor: Constructor<UserDTO.NewsletterDTO> = this.constructorRef
                ?: UserDTO.NewsletterDTO::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                mask,
                null
            )
        }
    }

    /**
     * id is written with the non-null int adapter, while a null name is passed to the writer as
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: UserDTO.NewsletterDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
