/*
 * Converts ConfigurationDTO.TokenizationDTO to and from a JSON object with an optional boolean
 * enabled and optional strings host and version. fromJson clears one bit of mask1 per key seen.
 * When any key is left unset, it falls back to a cached reflective constructor that applies
 * defaults. toJson writes the three keys back in options order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ConfigurationDTO_TokenizationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationDTO.TokenizationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "host", "version")

    /**
     * Boolean::class.javaObjectType selects the boxed java.lang.Boolean matching the nullable
     * property; the reflective lookup below uses the same boxed type so the parameter types line
     * up.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "enabled"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "host"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigurationDTO.TokenizationDTO>? = null

    /**
     * 54 = 21 + 32 + 1 characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ConfigurationDTO.TokenizationDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationDTO.TokenizationDTO {
        reader.beginObject()
        var enabled: Boolean? = null
        var host: String? = null
        var version: String? = null
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; the bit is already clear, so
                    // the mask matches a single occurrence.
                    mask1 = mask1 and 0x1.inv()
                }

                1 -> {
                    host = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                2 -> {
                    version = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0x1, 0x2 and 0x4 cleared, meaning all three keys were present.
        return if (mask1 == -8) {
            ConfigurationDTO.TokenizationDTO(enabled, host, version)
        } else {
            // Example: {"enabled":true} gives mask1 = -2; bits 0x2 and 0x4 stay set, so host and
            // version take their defaults. The trailing null fills the DefaultConstructorMarker
            // slot.
            val localConstructor: Constructor<ConfigurationDTO.TokenizationDTO> = constructorRef
                ?: ConfigurationDTO.TokenizationDTO::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                enabled,
                host,
                version,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationDTO.TokenizationDTO?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
