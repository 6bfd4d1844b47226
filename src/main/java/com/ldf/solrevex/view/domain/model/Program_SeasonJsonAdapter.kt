/*
 * Reads a JSON object into a Program.Season, and writes it back, through Moshi. All five
 * properties are required and none may be null. One string adapter covers the four string
 * properties, and a primitive boolean adapter covers isPremium. fromJson routes keys by their
 * index in options and skips unknown ones. It rejects an explicit null at once and a missing key
 * after endObject, while toJson writes the five names in a fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class Program_SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Program.Season>() {
    /**
     * Branch numbers in fromJson are positions in this list, so isPremium is 4, and reordering the
     * list requires renumbering the branches.
     */
    private val options: Options = Options.of(
        "programCode",
        "programKey",
        "programName",
        "season",
        "isPremium"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "programCode"
    )
    /**
     * Boolean::class.javaPrimitiveType asks Moshi for the adapter of primitive boolean rather than
     * the boxed Boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(), "isPremium"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Program.Season)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Program.Season {
        var programCode: String? = null
        var programKey: String? = null
        var programName: String? = null
        var season: String? = null
        // isPremium is boxed and nullable so that null can mean not seen yet; a primitive false
        // could not be told apart from an absent key.
        var isPremium: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName left the unknown name unread, so both the name and its whole
                    // value are skipped.
                    reader.skipValue()
                }

                0 -> {
                    programCode = stringAdapter.fromJson(reader)
                    if (programCode == null) {
                        throw Util.unexpectedNull(
                            "programCode",
                            "programCode",
                            reader
                        )
                    }
                }

                1 -> {
                    programKey = stringAdapter.fromJson(reader)
                    if (programKey == null) {
                        throw Util.unexpectedNull(
                            "programKey",
                            "programKey",
                            reader
                        )
                    }
                }

                2 -> {
                    programName = stringAdapter.fromJson(reader)
                    if (programName == null) {
                        throw Util.unexpectedNull(
                            "programName",
                            "programName",
                            reader
                        )
                    }
                }

                3 -> {
                    // season is read as a string, and JsonReader.nextString returns a number in
                    // its string form, so a JSON value of 2 becomes "2".
                    season = stringAdapter.fromJson(reader)
                    if (season == null) {
                        throw Util.unexpectedNull("season", "season", reader)
                    }
                }

                4 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        throw Util.unexpectedNull(
                            "isPremium",
                            "isPremium",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Properties are checked in order, so an object lacking both programKey and season reports
        // programKey.
        if (programCode == null) {
            throw Util.missingProperty("programCode", "programCode", reader)
        }
        if (programKey == null) {
            throw Util.missingProperty("programKey", "programKey", reader)
        }
        if (programName == null) {
            throw Util.missingProperty("programName", "programName", reader)
        }
        if (season == null) {
            throw Util.missingProperty("season", "season", reader)
        }
        if (isPremium == null) {
            throw Util.missingProperty("isPremium", "isPremium", reader)
        }
        // Named arguments make this call independent of the parameter order of Program.Season.
        return Program.Season(
            programCode = programCode,
            programKey = programKey,
            programName = programName,
            season = season,
            isPremium = isPremium,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Program.Season?) {
        // Null is refused rather than written as JSON null; the nullSafe wrapper named in the
        // message handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name precedes its value, and isPremium is written as a JSON boolean through the
        // primitive adapter.
        writer.beginObject()
        writer.name("programCode")
        stringAdapter.toJson(writer, value.programCode)
        writer.name("programKey")
        stringAdapter.toJson(writer, value.programKey)
        writer.name("programName")
        stringAdapter.toJson(writer, value.programName)
        writer.name("season")
        stringAdapter.toJson(writer, value.season)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.isPremium)
        writer.endObject()
    }
}
