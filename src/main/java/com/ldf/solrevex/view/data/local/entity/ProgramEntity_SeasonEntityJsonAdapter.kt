/*
 * Converts ProgramEntity.SeasonEntity to and from a JSON object of five required properties: four
 * strings and the isPremium boolean. fromJson collects the values in any order through the options
 * indices and skips unknown names. It then calls the constructor directly, since no property has a
 * default. toJson writes all five back in a fixed order.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ProgramEntity_SeasonEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgramEntity.SeasonEntity>() {
    /**
     * selectName returns a name's position in this list, which matches the when branches below: 0
     * is programCode and 4 is isPremium.
     */
    private val options: Options = Options.of("programCode", "programKey",
        "programName", "season", "isPremium")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "programCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPremium")

    public override fun toString(): String =
        "GeneratedJsonAdapter(ProgramEntity.SeasonEntity)".toString()

    /**
     * A JSON null for any known name throws unexpectedNull immediately. A name that never appears
     * throws missingProperty after endObject, checked in parameter order, so {} reports
     * programCode. A repeated name keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): ProgramEntity.SeasonEntity {
        reader.beginObject()
        var programCode: String? = null
        var programKey: String? = null
        var programName: String? = null
        var season: String? = null
        var isPremium: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> programCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("programCode",
                    "programCode", reader)
                1 -> programKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("programKey",
                    "programKey", reader)
                2 -> programName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("programName",
                    "programName", reader)
                3 -> season = stringAdapter.fromJson(reader) ?: throw unexpectedNull("season",
                    "season", reader)
                4 -> isPremium = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPremium",
                    "isPremium", reader)
            }
        }
        reader.endObject()
        // All five properties are required, so there is no mask or reflective path as in the
        // ProgramEntity adapter. The constructor receives its values only after each one is
        // confirmed present.
        return ProgramEntity.SeasonEntity(
            programCode = programCode ?: throw missingProperty("programCode", "programCode", reader),
            programKey = programKey ?: throw missingProperty("programKey", "programKey", reader),
            programName = programName ?: throw missingProperty("programName", "programName", reader),
            season = season ?: throw missingProperty("season", "season", reader),
            isPremium = isPremium ?: throw missingProperty("isPremium", "isPremium", reader)
        )
    }

    /**
     * Always writes all five names. A null value throws rather than emitting JSON null, so callers
     * that need null must wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ProgramEntity.SeasonEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programCode")
        stringAdapter.toJson(writer, value_.programCode)
        writer.name("programKey")
        stringAdapter.toJson(writer, value_.programKey)
        writer.name("programName")
        stringAdapter.toJson(writer, value_.programName)
        writer.name("season")
        stringAdapter.toJson(writer, value_.season)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.endObject()
    }
}
