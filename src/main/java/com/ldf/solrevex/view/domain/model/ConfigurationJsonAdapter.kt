/*
 * Converts between JSON objects and Configuration values using Moshi, passing each of the eight
 * properties to a sub-adapter fetched from the Moshi instance when the adapter is built. fromJson
 * reads keys in any order into local nullable slots and skips keys it does not know. Only after
 * the closing brace does it check that every required property arrived, so a missing one fails
 * with a missing-property error instead of becoming null. live is the one property that may be
 * absent or null. toJson writes the eight keys back in a fixed order, whatever order they were
 * read in.
 */
package com.ldf.solrevex.view.domain.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class ConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Configuration>() {
    /**
     * Names are matched by position: selectName returns the index of the key in this list, and the
     * when in fromJson switches on that index (resize is 0, adsCapping is 7). Adding or reordering
     * a name without updating those branches sends values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "resize",
            "searchKeywords",
            "tokenization",
            "profileDiscover",
            "ageView",
            "webViews",
            "live",
            "adsCapping",
        )

    private val resizeAdapter: JsonAdapter<Configuration.Resize> =
        moshi.adapter<Configuration.Resize>(Configuration.Resize::class.java, emptySet(), "resize")

    /**
     * The third argument only names the field in Moshi's error messages; this List<String> adapter
     * is requested once and used only for searchKeywords.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "searchKeywords",
        )

    private val tokenizationAdapter: JsonAdapter<Configuration.Tokenization> =
        moshi.adapter<Configuration.Tokenization>(Configuration.Tokenization::class.java, emptySet(), "tokenization")

    private val profileDiscoverAdapter: JsonAdapter<Configuration.ProfileDiscover> =
        moshi.adapter<Configuration.ProfileDiscover>(Configuration.ProfileDiscover::class.java, emptySet(), "profileDiscover")

    private val ageViewAdapter: JsonAdapter<Configuration.AgeView> =
        moshi.adapter<Configuration.AgeView>(Configuration.AgeView::class.java, emptySet(), "ageView")

    /**
     * Both type arguments are String, so the webViews object is read as member names mapped to
     * string values.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "webViews",
        )

    /**
     * Declared with a nullable type because live alone may be null; fromJson stores whatever this
     * adapter returns, with no null check.
     */
    private val nullableLiveAdapter: JsonAdapter<Live?> =
        moshi.adapter<Live>(Live::class.java, emptySet(), "live")

    private val adsCappingAdapter: JsonAdapter<Configuration.AdsCapping> =
        moshi.adapter<Configuration.AdsCapping>(Configuration.AdsCapping::class.java, emptySet(), "adsCapping")

    override fun toString(): String = "GeneratedJsonAdapter(Configuration)"

    /**
     * Each property starts as null so that absence can be detected after the loop. If a key
     * appears twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): Configuration {
        var resize: Configuration.Resize? = null
        var searchKeywords: List<String>? = null
        var tokenization: Configuration.Tokenization? = null
        var profileDiscover: Configuration.ProfileDiscover? = null
        var ageView: Configuration.AgeView? = null
        var webViews: Map<String, String>? = null
        var live: Live? = null
        var adsCapping: Configuration.AdsCapping? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                // An explicit JSON null for a required property fails here at once with
                // unexpectedNull, naming the property and the reader's position. A key that never
                // appears is only caught after the loop.
                0 -> {
                    resize =
                        resizeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "resize",
                                "resize",
                                reader,
                            )
                }

                1 -> {
                    searchKeywords =
                        listOfStringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "searchKeywords",
                            "searchKeywords",
                            reader,
                        )
                }

                2 -> {
                    tokenization =
                        tokenizationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tokenization",
                                "tokenization",
                                reader,
                            )
                }

                3 -> {
                    profileDiscover =
                        profileDiscoverAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "profileDiscover",
                                "profileDiscover",
                                reader,
                            )
                }

                4 -> {
                    ageView =
                        ageViewAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "ageView",
                                "ageView",
                                reader,
                            )
                }

                5 -> {
                    webViews =
                        mapOfStringStringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "webViews",
                            "webViews",
                            reader,
                        )
                }

                // No null check: an explicit null and a missing key both leave live as null in the
                // result.
                6 -> {
                    live =
                        nullableLiveAdapter.fromJson(
                            reader,
                        )
                }

                7 -> {
                    adsCapping =
                        adsCappingAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "adsCapping",
                                "adsCapping",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so an unterminated object fails first. The
        // checks then report the first missing property in constructor-argument order; an object
        // lacking both tokenization and ageView reports tokenization.
        reader.endObject()
        return Configuration(
            resize =
                resize ?: throw Util.missingProperty(
                    "resize",
                    "resize",
                    reader,
                ),
            searchKeywords =
                searchKeywords ?: throw Util.missingProperty(
                    "searchKeywords",
                    "searchKeywords",
                    reader,
                ),
            tokenization =
                tokenization ?: throw Util.missingProperty(
                    "tokenization",
                    "tokenization",
                    reader,
                ),
            profileDiscover =
                profileDiscover ?: throw Util.missingProperty(
                    "profileDiscover",
                    "profileDiscover",
                    reader,
                ),
            ageView =
                ageView ?: throw Util.missingProperty(
                    "ageView",
                    "ageView",
                    reader,
                ),
            webViews =
                webViews ?: throw Util.missingProperty(
                    "webViews",
                    "webViews",
                    reader,
                ),
            live = live,
            adsCapping =
                adsCapping ?: throw Util.missingProperty(
                    "adsCapping",
                    "adsCapping",
                    reader,
                ),
        )
    }

    /**
     * Rejects a null Configuration outright; callers that need to write null must wrap the adapter
     * in nullSafe, as the message says. Property values are passed to their sub-adapters
     * unchanged.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Configuration?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resize")
        resizeAdapter.toJson(writer, value_.resize)
        writer.name("searchKeywords")
        listOfStringAdapter.toJson(writer, value_.searchKeywords)
        writer.name("tokenization")
        tokenizationAdapter.toJson(writer, value_.tokenization)
        writer.name("profileDiscover")
        profileDiscoverAdapter.toJson(writer, value_.profileDiscover)
        writer.name("ageView")
        ageViewAdapter.toJson(writer, value_.ageView)
        writer.name("webViews")
        mapOfStringStringAdapter.toJson(writer, value_.webViews)
        writer.name("live")
        // live is the only value written here that may be null, and it is handed to its adapter as
        // is.
        nullableLiveAdapter.toJson(writer, value_.live)
        writer.name("adsCapping")
        adsCappingAdapter.toJson(writer, value_.adsCapping)
        writer.endObject()
    }
}
