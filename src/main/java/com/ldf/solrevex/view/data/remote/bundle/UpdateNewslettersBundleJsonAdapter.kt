/*
 * Converts UpdateNewslettersBundle to and from a two-key JSON object. fromJson collects both
 * string values into nullable locals while skipping unknown keys, then builds the bundle once
 * endObject has consumed the closing brace. toJson writes both keys in the same order. A single
 * string adapter from the Moshi instance serves both properties.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class UpdateNewslettersBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateNewslettersBundle>() {
    /**
     * Index 0 is newsletter_solrevex and index 1 is newsletter_bons_plans. Reordering these breaks
     * the branches in fromJson.
     */
    private val options: Options = Options.of("newsletter_solrevex",
        "newsletter_bons_plans")
    /**
     * One adapter is shared by both properties, since they have the same String type and no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "newsletter_solrevex")

    override fun toString(): String {
        // 45 is the exact text length: 21 + 23 + 1.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("UpdateNewslettersBundle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateNewslettersBundle {
        reader.beginObject()
        var newsletter_solrevex: String? = null
        var newsletter_bons_plans: String? = null
        // Example: {"newsletter_bons_plans":"1","x":2,"newsletter_solrevex":"0"} fills index 1,
        // skips x, then fills index 0, so key order does not matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws immediately and names this key, instead of
                    // being reported later as missing.
                    newsletter_solrevex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newsletter_solrevex", "newsletter_solrevex", reader)
                }
                1 -> {
                    newsletter_bons_plans = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newsletter_bons_plans", "newsletter_bons_plans", reader)
                }
            }
        }
        reader.endObject()
        // Both keys are required. newsletter_solrevex is checked first, so it is the one reported
        // when both are missing.
        return UpdateNewslettersBundle(
            newsletter_solrevex = newsletter_solrevex ?: throw Util.missingProperty("newsletter_solrevex",
                "newsletter_solrevex", reader),
            newsletter_bons_plans = newsletter_bons_plans ?: throw Util.missingProperty("newsletter_bons_plans",
                "newsletter_bons_plans", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateNewslettersBundle?) {
        // Rejects a null bundle; wrap the adapter in nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newsletter_solrevex")
        stringAdapter.toJson(writer, value_.newsletter_solrevex)
        writer.name("newsletter_bons_plans")
        stringAdapter.toJson(writer, value_.newsletter_bons_plans)
        writer.endObject()
    }
}
