/*
 * Converts ConfigurationDTO.ResizeDTO to and from a JSON object of six optional strings. fromJson
 * records which keys appeared in mask1, one bit per key in options order. It calls the plain
 * constructor only when all six appeared; otherwise it passes the mask to a cached reflective
 * constructor so missing properties take their declared defaults. toJson writes all six keys in
 * fixed order through one nullable stringAdapter.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ConfigurationDTO_ResizeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationDTO.ResizeDTO>() {
    /**
     * Index order drives the when branches: host 0, default 1, patate 2, crop 3, jaltevo 4, blur
     * 5. Reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host",
        "default",
        "patate",
        "crop",
        "jaltevo",
        "blur"
    )

    /**
     * One nullable adapter serves all six properties, so an explicit JSON null is accepted and
     * stored rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "host"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigurationDTO.ResizeDTO>? = null

    /**
     * 48 = 21 for the prefix + 26 for the class name + 1 for the bracket.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("ConfigurationDTO.ResizeDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationDTO.ResizeDTO {
        reader.beginObject()
        var host: String? = null
        var default: String? = null
        var patate: String? = null
        var crop: String? = null
        var jaltevo: String? = null
        var blur: String? = null
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    host = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }

                1 -> {
                    // An explicit null still clears the bit, so {"default": null} yields a null
                    // property rather than its declared default.
                    default = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                2 -> {
                    patate = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }

                3 -> {
                    crop = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }

                4 -> {
                    jaltevo = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }

                5 -> {
                    blur = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits 0x1 through 0x20 cleared, meaning every key appeared at
        // least once.
        return if (mask1 == -64) {
            ConfigurationDTO.ResizeDTO(host, default, patate, crop, jaltevo, blur)
        } else {
            // Example: {"host":"h"} leaves mask1 = -2, so bits 0x2 to 0x20 stay set and the five
            // other properties take their defaults; the nulls held in those locals are ignored.
            val localConstructor: Constructor<ConfigurationDTO.ResizeDTO> = constructorRef ?: run {
                ConfigurationDTO.ResizeDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            localConstructor.newInstance(
                host,
                default,
                patate,
                crop,
                jaltevo,
                blur,
                mask1,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationDTO.ResizeDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("default")
        stringAdapter.toJson(writer, value_.`default`)
        writer.name("patate")
        stringAdapter.toJson(writer, value_.patate)
        writer.name("crop")
        stringAdapter.toJson(writer, value_.crop)
        writer.name("jaltevo")
        stringAdapter.toJson(writer, value_.jaltevo)
        writer.name("blur")
        stringAdapter.toJson(writer, value_.blur)
        writer.endObject()
    }
}
