/*
 * Converts CustomisationEntity to and from a JSON object for Moshi. fromJson walks the object's
 * names once, matches each against a fixed option list and decodes its value through one of three
 * shared delegate adapters into a nullable local. After the object closes, it builds the entity
 * and fails if any of the eight fields never appeared. toJson writes all eight fields in a fixed
 * order through the same delegates.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CustomisationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomisationEntity>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "godMode", "ageView", "excluded", "included",
            "tousMode", "theme", "themeColor")

    /**
     * Shared by the avatar, ageView, theme and themeColor fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "avatar")

    /**
     * Decodes godMode and tousMode; a JSON null comes back as null, which fromJson turns into an
     * error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "godMode")

    /**
     * Typed as List<String>, so every element is read as a string; it serves both excluded and
     * included.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "excluded")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CustomisationEntity").append(')') }

    /**
     * Names may arrive in any order, and a repeated name overwrites the earlier value; absent
     * names are detected only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): CustomisationEntity {
        var avatar: String? = null
        var godMode: Int? = null
        var ageView: String? = null
        var excluded: List<String>? = null
        var included: List<String>? = null
        var tousMode: Int? = null
        var theme: String? = null
        var themeColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, even when it is a nested object or array, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once rather than treated as absent; for
                    // example, {"avatar":null} throws here.
                    avatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatar",
                            "avatar", reader)
                }
                1 -> {
                    godMode = intAdapter.fromJson(reader) ?: throw unexpectedNull("godMode",
                            "godMode", reader)
                }
                2 -> {
                    ageView = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ageView",
                            "ageView", reader)
                }
                3 -> {
                    excluded = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("excluded",
                            "excluded", reader)
                }
                4 -> {
                    included = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("included",
                            "included", reader)
                }
                5 -> {
                    tousMode = intAdapter.fromJson(reader) ?: throw unexpectedNull("tousMode",
                            "tousMode", reader)
                }
                6 -> {
                    theme = stringAdapter.fromJson(reader) ?: throw unexpectedNull("theme",
                            "theme", reader)
                }
                7 -> {
                    themeColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("themeColor",
                            "themeColor", reader)
                }
            }
        }
        // The reader must move past the closing brace before the entity is built.
        reader.endObject()
        // Each absent field throws missingProperty with its name; for example, JSON that lacks
        // themeColor fails even though EMPTY has a default for it.
        return CustomisationEntity(
            avatar = avatar ?: throw missingProperty("avatar", "avatar", reader),
            godMode = godMode ?: throw missingProperty("godMode", "godMode", reader),
            ageView = ageView ?: throw missingProperty("ageView", "ageView", reader),
            excluded = excluded ?: throw missingProperty("excluded", "excluded", reader),
            included = included ?: throw missingProperty("included", "included", reader),
            tousMode = tousMode ?: throw missingProperty("tousMode", "tousMode", reader),
            theme = theme ?: throw missingProperty("theme", "theme", reader),
            themeColor = themeColor ?: throw missingProperty("themeColor", "themeColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomisationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here match the options list, so fromJson recognises every field this
        // method writes.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("godMode")
        intAdapter.toJson(writer, value_.godMode)
        writer.name("ageView")
        stringAdapter.toJson(writer, value_.ageView)
        writer.name("excluded")
        stringListAdapter.toJson(writer, value_.excluded)
        writer.name("included")
        stringListAdapter.toJson(writer, value_.included)
        writer.name("tousMode")
        intAdapter.toJson(writer, value_.tousMode)
        writer.name("theme")
        stringAdapter.toJson(writer, value_.theme)
        writer.name("themeColor")
        stringAdapter.toJson(writer, value_.themeColor)
        writer.endObject()
    }
}
