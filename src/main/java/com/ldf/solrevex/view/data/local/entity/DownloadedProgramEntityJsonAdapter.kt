/*
 * Converts DownloadedProgramEntity to and from a JSON object with ten keys, using Moshi adapters
 * obtained once per adapter instance. fromJson reads keys in any order into local nullable
 * holders, rejects null for every field except the two colors, and fails when a required key is
 * missing. When both color keys were read, it calls the primary constructor directly. Otherwise it
 * uses Kotlin's default-arguments constructor, found by reflection and cached in constructorRef,
 * so absent colors take their declared defaults. toJson writes every property in a fixed order.
 */
package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.DownloadType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [DownloadedProgramEntity].
 */
class DownloadedProgramEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadedProgramEntity>() {

    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so the when
     * branches 0 to 9 must keep the same order.
     */
    private val options = JsonReader.Options.of(
        "id",
        "profileIds",
        "type",
        "name",
        "subtitle",
        "image",
        "startColor",
        "endColor",
        "svodOnly",
        "sticker",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val listStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "profileIds",
    )
    private val downloadTypeAdapter = moshi.adapter<DownloadType>(DownloadType::class.java, emptySet(), "type")
    /**
     * This is the same String adapter type as stringAdapter, but its null results are kept instead
     * of rejected, because both color properties are nullable.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "startColor")

    /**
     * Holds the reflective default-arguments constructor, looked up when first needed and then
     * reused; it is volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<DownloadedProgramEntity>? = null

    override fun fromJson(reader: JsonReader): DownloadedProgramEntity {
        var id: String? = null
        var profileIds: List<String>? = null
        var type: DownloadType? = null
        var name: String? = null
        var subtitle: String? = null
        var image: String? = null
        var startColor: String? = null
        var endColor: String? = null
        var svodOnly: String? = null
        var sticker: String? = null
        // All bits start set; bits 0x40 and 0x80 stand for startColor and endColor and are cleared
        // when their key is read, and a bit still set later tells the constructor to use that
        // parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options, so both the name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-nullable property throws at once, before the
                // missing-property checks further down.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> profileIds = listStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("profileIds", "profileIds", reader)
                2 -> type = downloadTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                4 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("subtitle", "subtitle", reader)
                5 -> image = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image", "image", reader)
                // The bit is cleared even when the value is JSON null, so an explicit null counts
                // as present.
                6 -> startColor = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x40.inv() }
                7 -> endColor = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x80.inv() }
                8 -> svodOnly = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("svodOnly", "svodOnly", reader)
                9 -> sticker = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sticker", "sticker", reader)
            }
        }
        reader.endObject()

        // -193 is -1 with 0x40 and 0x80 cleared, meaning both colors were present, so the plain
        // constructor serves. If only startColor was given, the mask is -65, bit 0x80 stays set,
        // and the defaults path gives endColor its default null.
        if (mask == -193) {
            return DownloadedProgramEntity(
                id = id ?: throw missingProperty("id", "id", reader),
                profileIds = profileIds ?: throw missingProperty("profileIds", "profileIds", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
                image = image ?: throw missingProperty("image", "image", reader),
                startColor = startColor,
                endColor = endColor,
                svodOnly = svodOnly ?: throw missingProperty("svodOnly", "svodOnly", reader),
                sticker = sticker ?: throw missingProperty("sticker", "sticker", reader),
            )
        }

        // Defaults constructor: the mask tells which optional values were absent.
        val ctor = constructorRef ?: run {
            // The parameter list mirrors the ten properties, followed by the Int mask and the
            // marker type that Kotlin appends to a constructor with default arguments.
            constructorRef = DownloadedProgramEntity::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                DownloadType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef!!
        }

        // Required values are checked for absence here as well; the mask selects which defaults
        // apply, and the trailing null fills the marker parameter.
        return ctor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            profileIds ?: throw missingProperty("profileIds", "profileIds", reader),
            type ?: throw missingProperty("type", "type", reader),
            name ?: throw missingProperty("name", "name", reader),
            subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            image ?: throw missingProperty("image", "image", reader),
            startColor,
            endColor,
            svodOnly ?: throw missingProperty("svodOnly", "svodOnly", reader),
            sticker ?: throw missingProperty("sticker", "sticker", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadedProgramEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and the colors are passed to their
        // adapter even when they are null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("profileIds")
        listStringAdapter.toJson(writer, value_.profileIds)
        writer.name("type")
        downloadTypeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("startColor")
        nullableStringAdapter.toJson(writer, value_.startColor)
        writer.name("endColor")
        nullableStringAdapter.toJson(writer, value_.endColor)
        writer.name("svodOnly")
        stringAdapter.toJson(writer, value_.svodOnly)
        writer.name("sticker")
        stringAdapter.toJson(writer, value_.sticker)
        writer.endObject()
    }

    /**
     * The initial capacity of 45 equals the length of the text appended.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DownloadedProgramEntity").append(')')
    }
}
