/*
 * Converts a Teaser to and from a JSON object with Moshi. fromJson walks the object once and
 * matches each key against the options table to pick a branch. It reads ten string fields through
 * a shared string adapter and ageRange through a list adapter, and it skips unknown keys. After
 * the closing brace it builds the Teaser, throwing if any field was absent or explicitly null.
 * toJson writes all eleven fields in a fixed order and rejects a null Teaser.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeaserJsonAdapter(moshi: Moshi) : JsonAdapter<Teaser>() {
    /**
     * Each key's position in this list gives its branch number in fromJson, from name at 0 to
     * endColor at 10, so the list and the branches must change together.
     */
    private val options: Options = Options.of(
        "name",
        "description",
        "publicationDateStart",
        "publicationDateEnd",
        "image",
        "imageSquared",
        "actionLink",
        "actionLink11plus",
        "ageRange",
        "startColor",
        "endColor"
    )

    /**
     * One adapter serves all ten string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "name"
    )

    /**
     * ageRange is the only non-string field, so it needs a List<String> adapter built from a
     * parameterized type, since List::class.java alone carries no element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "ageRange"
    )

    /**
     * Values are gathered into nullable locals because the JSON keys may arrive in any order, and
     * the Teaser is built only once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): Teaser {
        reader.beginObject()
        var name: String? = null
        var description: String? = null
        var publicationDateStart: String? = null
        var publicationDateEnd: String? = null
        var image: String? = null
        var imageSquared: String? = null
        var actionLink: String? = null
        var actionLink11plus: String? = null
        var ageRange: List<String>? = null
        var startColor: String? = null
        var endColor: String? = null
        while (reader.hasNext()) {
            // An unrecognized key yields -1 without being consumed, so the -1 branch must skip
            // both its name and its value to keep the reader aligned. If a key repeats, its last
            // value wins.
            when (reader.selectName(options)) {
                // A value that is present but null is rejected immediately, with the property's
                // JSON and Kotlin names in the error.
                0 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> description =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> publicationDateStart =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicationDateStart", "publicationDateStart", reader)
                3 -> publicationDateEnd =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicationDateEnd", "publicationDateEnd", reader)
                4 -> image =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                5 -> imageSquared =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageSquared", "imageSquared", reader)
                6 -> actionLink =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionLink", "actionLink", reader)
                7 -> actionLink11plus =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionLink11plus", "actionLink11plus", reader)
                // A null list is rejected, but an empty array is accepted and gives an empty
                // ageRange.
                8 -> ageRange =
                    listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageRange", "ageRange", reader)
                9 -> startColor =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startColor", "startColor", reader)
                10 -> endColor =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endColor", "endColor", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, and it can only follow the loop, which ends once
        // hasNext reports no more members.
        reader.endObject()
        // Any property never seen is still null and throws a missing-property error. When several
        // are missing, the first in constructor order is reported; for example, if both image and
        // endColor are absent, the error names image.
        return Teaser(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            publicationDateStart = publicationDateStart ?: throw Util.missingProperty(
                "publicationDateStart",
                "publicationDateStart",
                reader
            ),
            publicationDateEnd = publicationDateEnd ?: throw Util.missingProperty(
                "publicationDateEnd",
                "publicationDateEnd",
                reader
            ),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            imageSquared = imageSquared ?: throw Util.missingProperty("imageSquared", "imageSquared", reader),
            actionLink = actionLink ?: throw Util.missingProperty("actionLink", "actionLink", reader),
            actionLink11plus = actionLink11plus ?: throw Util.missingProperty(
                "actionLink11plus",
                "actionLink11plus",
                reader
            ),
            ageRange = ageRange ?: throw Util.missingProperty("ageRange", "ageRange", reader),
            startColor = startColor ?: throw Util.missingProperty("startColor", "startColor", reader),
            endColor = endColor ?: throw Util.missingProperty("endColor", "endColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Teaser?) {
        // A null Teaser is refused here, so callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are written in a fixed order that matches the options list, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("publicationDateStart")
        stringAdapter.toJson(writer, value.publicationDateStart)
        writer.name("publicationDateEnd")
        stringAdapter.toJson(writer, value.publicationDateEnd)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value.imageSquared)
        writer.name("actionLink")
        stringAdapter.toJson(writer, value.actionLink)
        writer.name("actionLink11plus")
        stringAdapter.toJson(writer, value.actionLink11plus)
        writer.name("ageRange")
        // The list goes through listOfStringAdapter, which writes it as a JSON array of strings.
        listOfStringAdapter.toJson(writer, value.ageRange)
        writer.name("startColor")
        stringAdapter.toJson(writer, value.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value.endColor)
        writer.endObject()
    }

    /**
     * The capacity 28 equals the length of GeneratedJsonAdapter(Teaser), which is 21 + 6 + 1
     * characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Teaser").append(')')
    }
}
