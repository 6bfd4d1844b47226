/*
 * Reads a JSON object into a Program, and writes a Program back, through Moshi. All nineteen
 * properties are required and none may be null. Four adapters are resolved once in the
 * constructor, and the single string adapter serves all fifteen String properties. fromJson walks
 * the object key by key, routes each known key by its index in options, and only after endObject
 * checks that every property was seen before building the Program positionally. The publication
 * dates, colours and svodOnly are kept as plain strings, and nothing here parses them.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.ldf.gulli.view.domain.model.Content
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class ProgramJsonAdapter(moshi: Moshi) : JsonAdapter<Program>() {
    /**
     * Index order is the contract with fromJson. For example, selectName returns 9 for id, so
     * branch 9 must assign id. Inserting a name here shifts every later index and requires
     * renumbering the when branches.
     */
    private val options: Options = Options.of(
        "name",
        "subtitle",
        "sticker",
        "contentType",
        "clewonSerie",
        "solrevexContextList",
        "startColor",
        "endColor",
        "description",
        "id",
        "image23",
        "image43",
        "imageSquared",
        "imagePatate",
        "publicationDateEnd",
        "publicationDateStart",
        "seasons",
        "svodOnly",
        "availability"
    )
    /**
     * One adapter is shared by every String property. The trailing name argument only labels this
     * lookup in Moshi's error messages, so reusing the adapter for subtitle, id and the others is
     * unaffected by it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Resolved for the ContentType type, so how a JSON value becomes a constant depends on the
     * adapter Moshi supplies for that type.
     */
    private val contentTypeAdapter: JsonAdapter<ContentType> =
        moshi.adapter<ContentType>(ContentType::class.java, emptySet(), "contentType")

    /**
     * Types.newParameterizedType builds List<Content.SolrevexContext> so that the element type
     * survives into the adapter lookup; a bare List class would carry no element type.
     */
    private val listOfSolrevexContextAdapter: JsonAdapter<List<Content.SolrevexContext>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Content.SolrevexContext::class.java),
            emptySet(),
            "solrevexContextList"
        )
    /**
     * Same construction for seasons, so each array element is decoded by whatever adapter Moshi
     * resolves for Program.Season.
     */
    private val listOfSeasonAdapter: JsonAdapter<List<Program.Season>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Program.Season::class.java),
        emptySet(),
        "seasons"
    )
    /**
     * Availability is a required nested value whose inner shape is handled entirely by this
     * adapter.
     */
    private val availabilityAdapter: JsonAdapter<Program.Availability> =
        moshi.adapter<Program.Availability>(Program.Availability::class.java, emptySet(), "availability")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Program)"
    }

    /**
     * There are two distinct failures. A key present with JSON null throws at once from
     * unexpectedNull while reading, whereas a key that never appears throws from missingProperty
     * only after the whole object has been consumed.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Program {
        // Every local starts null, meaning not seen yet. A key repeated in the JSON overwrites the
        // earlier value, so the last occurrence wins.
        var name: String? = null
        var subtitle: String? = null
        var sticker: String? = null
        var contentType: ContentType? = null
        var clewonSerie: String? = null
        var solrevexContextList: List<Content.SolrevexContext>? = null
        var startColor: String? = null
        var endColor: String? = null
        var description: String? = null
        var id: String? = null
        var image23: String? = null
        var image43: String? = null
        var imageSquared: String? = null
        var imagePatate: String? = null
        var publicationDateEnd: String? = null
        var publicationDateStart: String? = null
        var seasons: List<Program.Season>? = null
        var svodOnly: String? = null
        var availability: Program.Availability? = null
        // beginObject requires the next token to be a JSON object, so an array or primitive here
        // makes the reader throw before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for an object with keys id and extra, id yields 9 and lands in branch 9,
            // while extra yields -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested arrays and objects included, so
                    // the next hasNext call sees the following name.
                    reader.skipValue()
                }

                // Each branch reads with its adapter and throws on a null result, so one explicit
                // null anywhere aborts the whole Program.
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw unexpectedNull("subtitle", "subtitle", reader)
                    }
                }

                2 -> {
                    sticker = stringAdapter.fromJson(reader)
                    if (sticker == null) {
                        throw unexpectedNull("sticker", "sticker", reader)
                    }
                }

                // contentType follows the same null rule as the string properties, even though it
                // is not a string.
                3 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw unexpectedNull("contentType", "contentType", reader)
                    }
                }

                4 -> {
                    clewonSerie = stringAdapter.fromJson(reader)
                    if (clewonSerie == null) {
                        throw unexpectedNull("clewonSerie", "clewonSerie", reader)
                    }
                }

                // An empty JSON array passes, since only a null list is rejected here.
                5 -> {
                    solrevexContextList = listOfSolrevexContextAdapter.fromJson(reader)
                    if (solrevexContextList == null) {
                        throw unexpectedNull("solrevexContextList", "solrevexContextList", reader)
                    }
                }

                6 -> {
                    startColor = stringAdapter.fromJson(reader)
                    if (startColor == null) {
                        throw unexpectedNull("startColor", "startColor", reader)
                    }
                }

                7 -> {
                    endColor = stringAdapter.fromJson(reader)
                    if (endColor == null) {
                        throw unexpectedNull("endColor", "endColor", reader)
                    }
                }

                8 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw unexpectedNull("description", "description", reader)
                    }
                }

                // id is the value that filterExcluded and isUnitContent test, and like every other
                // property it must be present and non-null.
                9 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                10 -> {
                    image23 = stringAdapter.fromJson(reader)
                    if (image23 == null) {
                        throw unexpectedNull("image23", "image23", reader)
                    }
                }

                11 -> {
                    image43 = stringAdapter.fromJson(reader)
                    if (image43 == null) {
                        throw unexpectedNull("image43", "image43", reader)
                    }
                }

                12 -> {
                    imageSquared = stringAdapter.fromJson(reader)
                    if (imageSquared == null) {
                        throw unexpectedNull("imageSquared", "imageSquared", reader)
                    }
                }

                13 -> {
                    imagePatate = stringAdapter.fromJson(reader)
                    if (imagePatate == null) {
                        throw unexpectedNull("imagePatate", "imagePatate", reader)
                    }
                }

                14 -> {
                    publicationDateEnd = stringAdapter.fromJson(reader)
                    if (publicationDateEnd == null) {
                        throw unexpectedNull("publicationDateEnd", "publicationDateEnd", reader)
                    }
                }

                15 -> {
                    publicationDateStart = stringAdapter.fromJson(reader)
                    if (publicationDateStart == null) {
                        throw unexpectedNull(
                            "publicationDateStart",
                            "publicationDateStart",
                            reader
                        )
                    }
                }

                // As with solrevexContextList, an empty seasons array is accepted and only a null
                // list fails.
                16 -> {
                    seasons = listOfSeasonAdapter.fromJson(reader)
                    if (seasons == null) {
                        throw unexpectedNull("seasons", "seasons", reader)
                    }
                }

                // svodOnly is read as a string, so a JSON boolean here fails inside stringAdapter
                // rather than being converted.
                17 -> {
                    svodOnly = stringAdapter.fromJson(reader)
                    if (svodOnly == null) {
                        throw unexpectedNull("svodOnly", "svodOnly", reader)
                    }
                }

                18 -> {
                    availability = availabilityAdapter.fromJson(reader)
                    if (availability == null) {
                        throw unexpectedNull(
                            "availability",
                            "availability",
                            reader
                        )
                    }
                }
            }
        }
        // The required-property checks below run only once endObject has consumed the closing
        // brace of the whole object.
        reader.endObject()
        // Checks run in constructor order, so when several keys are absent the error names the
        // first in this sequence. For example, an object missing both sticker and id reports
        // sticker.
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (subtitle == null) {
            throw missingProperty("subtitle", "subtitle", reader)
        }
        if (sticker == null) {
            throw missingProperty("sticker", "sticker", reader)
        }
        if (contentType == null) {
            throw missingProperty(
                "contentType",
                "contentType",
                reader
            )
        }
        if (clewonSerie == null) {
            throw missingProperty("clewonSerie", "clewonSerie", reader)
        }
        if (solrevexContextList == null) {
            throw missingProperty(
                "solrevexContextList",
                "solrevexContextList",
                reader
            )
        }
        if (startColor == null) {
            throw missingProperty("startColor", "startColor", reader)
        }
        if (endColor == null) {
            throw missingProperty("endColor", "endColor", reader)
        }
        if (description == null) {
            throw missingProperty("description", "description", reader)
        }
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (image23 == null) {
            throw missingProperty("image23", "image23", reader)
        }
        if (image43 == null) {
            throw missingProperty("image43", "image43", reader)
        }
        if (imageSquared == null) {
            throw missingProperty(
                "imageSquared",
                "imageSquared",
                reader
            )
        }
        if (imagePatate == null) {
            throw missingProperty(
                "imagePatate",
                "imagePatate",
                reader
            )
        }
        if (publicationDateEnd == null) {
            throw missingProperty(
                "publicationDateEnd",
                "publicationDateEnd",
                reader
            )
        }
        if (publicationDateStart == null) {
            throw missingProperty(
                "publicationDateStart",
                "publicationDateStart",
                reader
            )
        }
        if (seasons == null) {
            throw missingProperty("seasons", "seasons", reader)
        }
        if (svodOnly == null) {
            throw missingProperty("svodOnly", "svodOnly", reader)
        }
        if (availability == null) {
            throw missingProperty(
                "availability",
                "availability",
                reader
            )
        }
        // Arguments are passed by position, so this order must match Program's constructor
        // parameters; it also follows the options order.
        return Program(
            name,
            subtitle,
            sticker,
            contentType,
            clewonSerie,
            solrevexContextList,
            startColor,
            endColor,
            description,
            id,
            image23,
            image43,
            imageSquared,
            imagePatate,
            publicationDateEnd,
            publicationDateStart,
            seasons,
            svodOnly,
            availability
        )
    }

    /**
     * Writes all nineteen names in options order. A null Program is refused with
     * NullPointerException, so callers that need nullable output must use the nullSafe wrapper the
     * message names.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Program?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name is written immediately before its value, because JsonWriter throws if a value
        // arrives inside an object without a preceding name.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("sticker")
        stringAdapter.toJson(writer, value.sticker)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value.contentType)
        writer.name("clewonSerie")
        stringAdapter.toJson(writer, value.clewonSerie)
        writer.name("solrevexContextList")
        listOfSolrevexContextAdapter.toJson(writer, value.solrevexContextList)
        writer.name("startColor")
        stringAdapter.toJson(writer, value.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value.endColor)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image23")
        stringAdapter.toJson(writer, value.image23)
        writer.name("image43")
        stringAdapter.toJson(writer, value.image43)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value.imageSquared)
        writer.name("imagePatate")
        stringAdapter.toJson(writer, value.imagePatate)
        writer.name("publicationDateEnd")
        stringAdapter.toJson(writer, value.publicationDateEnd)
        writer.name("publicationDateStart")
        stringAdapter.toJson(writer, value.publicationDateStart)
        writer.name("seasons")
        // Lists and availability go through their own adapters, so their JSON shape is whatever
        // those adapters emit.
        listOfSeasonAdapter.toJson(writer, value.seasons)
        writer.name("svodOnly")
        stringAdapter.toJson(writer, value.svodOnly)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.endObject()
    }
}
