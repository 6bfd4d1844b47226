/*
 * Converts TeaserDTO to and from JSON with Moshi. fromJson walks the object's keys against a
 * twelve-name table: item_type goes through its own string adapter with a manual null check,
 * tranche_age through a List<String> adapter, and the rest through one nullable string adapter.
 * Each optional field found clears its bit in an int mask. The mask decides whether the plain
 * constructor or Kotlin's cached default-arguments constructor builds the result. toJson writes
 * all twelve keys in table order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeaserDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserDTO>() {
    /**
     * A key's position here is the index selectName returns, and index i pairs with mask bit 1 shl
     * i, so reorder or add names only together with the branches and bits.
     */
    private val options: Options =
        Options.of(
            "item_type",
            "name",
            "description",
            "publication_date_start",
            "publication_date_end",
            "action_link",
            "action_link_11plus",
            "image_slideshow",
            "image_1_1",
            "tranche_age",
            "start_color",
            "end_color",
        )

    /**
     * Kept apart from stringAdapter because item_type must not be null; the check right after
     * reading it is what enforces that.
     */
    private val itemTypeAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "itemType")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType describes List<String>, so Moshi supplies an adapter that reads a
     * JSON array of strings.
     */
    private val ageRangeAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ageRange")

    /**
     * Filled on the first object lacking an optional key and reused afterwards; concurrent first
     * calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeaserDTO>? = null

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(TeaserDTO)": 20 + 1 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').
        append("TeaserDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TeaserDTO {
        reader.beginObject()
        // Starts with all bits set; reading optional key i clears bit 1 shl i, and a bit left set
        // means that field takes its default.
        var mask = -1
        var itemTypeValue: String? = null
        var nameValue: String? = null
        var descriptionValue: String? = null
        var publicationDateStartValue: String? = null
        var publicationDateEndValue: String? = null
        var actionLinkValue: String? = null
        var actionLink11plusValue: String? = null
        var imageSlideshowValue: String? = null
        var imageSquaredValue: String? = null
        var ageRangeValue: List<String>? = null
        var startColorValue: String? = null
        var endColorValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // item_type clears no mask bit because it has no default, so bit 0 stays set
                    // in every case.
                    itemTypeValue = itemTypeAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, which is separate from
                    // the missingProperty error raised later when the key never appears.
                    if (itemTypeValue == null) {
                        throw Util.unexpectedNull(
                            "itemType",
                            "item_type",
                            reader
                        )
                    }
                }
                1 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    descriptionValue = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    publicationDateStartValue = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    publicationDateEndValue = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    actionLinkValue = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    actionLink11plusValue = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    imageSlideshowValue = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    imageSquaredValue = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    ageRangeValue = ageRangeAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    startColorValue = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    endColorValue = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()

        // -4095 is -1 with bits 1 through 11 cleared (2 + 4 + ... + 2048 = 4094), meaning every
        // optional key was present. Example: if only item_type and name arrive, mask is -3, so
        // this branch is skipped.
        if (mask == -4095) {
            @Suppress("UNCHECKED_CAST")
            return TeaserDTO(
                itemType = itemTypeValue ?: throw Util.missingProperty(
                    "itemType",
                    "item_type",
                    reader
                ),
                name = nameValue,
                description = descriptionValue,
                publicationDateStart = publicationDateStartValue,
                publicationDateEnd = publicationDateEndValue,
                actionLink = actionLinkValue,
                actionLink11plus = actionLink11plusValue,
                imageSlideshow = imageSlideshowValue,
                imageSquared = imageSquaredValue,
                ageRange = ageRangeValue,
                startColor = startColorValue,
                endColor = endColorValue,
            )
        }

        // The default-arguments constructor takes the twelve values, the mask and a marker passed
        // as null; List::class.java stands for the List<String> parameter.
        @Suppress("LocalVariableName")
        val localConstructor = constructorRef ?:
            TeaserDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Needed because this path skips the elvis check above; a missing item_type is reported by
        // name instead of reaching a non-null parameter as null.
        if (itemTypeValue == null) throw Util.missingProperty("itemType", "item_type", reader)
        return localConstructor.newInstance(
            itemTypeValue,
            nameValue,
            descriptionValue,
            publicationDateStartValue,
            publicationDateEndValue,
            actionLinkValue,
            actionLink11plusValue,
            imageSlideshowValue,
            imageSquaredValue,
            ageRangeValue,
            startColorValue,
            endColorValue,
            mask,
            null,
        )
    }

    /**
     * A null root value is rejected. Null fields are still handed to the writer with their key,
     * and the writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: TeaserDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("item_type")
        itemTypeAdapter.toJson(writer, value_.itemType)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("publication_date_start")
        stringAdapter.toJson(writer, value_.publicationDateStart)

        writer.name("publication_date_end")
        stringAdapter.toJson(writer, value_.publicationDateEnd)

        writer.name("action_link")
        stringAdapter.toJson(writer, value_.actionLink)

        writer.name("action_link_11plus")
        stringAdapter.toJson(writer, value_.actionLink11plus)

        writer.name("image_slideshow")
        stringAdapter.toJson(writer, value_.imageSlideshow)

        writer.name("image_1_1")
        stringAdapter.toJson(writer, value_.imageSquared)

        writer.name("tranche_age")
        ageRangeAdapter.toJson(writer, value_.ageRange)

        writer.name("start_color")
        stringAdapter.toJson(writer, value_.startColor)

        writer.name("end_color")
        stringAdapter.toJson(writer, value_.endColor)
        writer.endObject()
    }
}
