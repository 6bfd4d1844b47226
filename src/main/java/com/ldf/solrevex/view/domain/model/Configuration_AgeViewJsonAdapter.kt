/*
 * Converts between Configuration.AgeView and a JSON object of twelve string properties: age_1
 * through age_10, age_10p and tous. One String adapter from Moshi serves every property. fromJson
 * collects values by key into nullable locals in any order and ignores keys it does not know. It
 * builds the object only when all twelve keys were present with non-null values. toJson writes the
 * keys back in one fixed order.
 */
package com.ldf.solrevex.view.domain.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class Configuration_AgeViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Configuration.AgeView>() {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when in fromJson switches on, so age_10 is 9, age_10p is 10 and tous is 11. The list and the
     * branches must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "age_1",
            "age_2",
            "age_3",
            "age_4",
            "age_5",
            "age_6",
            "age_7",
            "age_8",
            "age_9",
            "age_10",
            "age_10p",
            "tous",
        )

    /**
     * One adapter is shared by all twelve properties; the "age_1" argument only labels the field
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "age_1")

    override fun toString(): String = "GeneratedJsonAdapter(Configuration.AgeView)"

    /**
     * Every local starts as null to mark a key not yet seen, and a repeated key overwrites the
     * earlier value. There are no defaults, so each of the twelve keys must appear.
     */
    override fun fromJson(reader: JsonReader): Configuration.AgeView {
        var age_1: String? = null
        var age_2: String? = null
        var age_3: String? = null
        var age_4: String? = null
        var age_5: String? = null
        var age_6: String? = null
        var age_7: String? = null
        var age_8: String? = null
        var age_9: String? = null
        var age_10: String? = null
        var age_10p: String? = null
        var tous: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                // An explicit null fails here with unexpectedNull. A missing key is handled
                // differently: it is only detected after the object closes and fails with
                // missingProperty.
                0 -> {
                    age_1 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_1",
                                "age_1",
                                reader,
                            )
                }

                1 -> {
                    age_2 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_2",
                                "age_2",
                                reader,
                            )
                }

                2 -> {
                    age_3 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_3",
                                "age_3",
                                reader,
                            )
                }

                3 -> {
                    age_4 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_4",
                                "age_4",
                                reader,
                            )
                }

                4 -> {
                    age_5 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_5",
                                "age_5",
                                reader,
                            )
                }

                5 -> {
                    age_6 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_6",
                                "age_6",
                                reader,
                            )
                }

                6 -> {
                    age_7 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_7",
                                "age_7",
                                reader,
                            )
                }

                7 -> {
                    age_8 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_8",
                                "age_8",
                                reader,
                            )
                }

                8 -> {
                    age_9 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_9",
                                "age_9",
                                reader,
                            )
                }

                9 -> {
                    age_10 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_10",
                                "age_10",
                                reader,
                            )
                }

                // age_10p is a separate key from age_10. selectName matches whole names, so each
                // fills its own slot.
                10 -> {
                    age_10p =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "age_10p",
                                "age_10p",
                                reader,
                            )
                }

                11 -> {
                    tous =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tous",
                                "tous",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects and arrays included, are
                    // consumed, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the presence checks. Those checks run in
        // constructor order, so the error names the first missing property; for an object holding
        // only tous, the failure reports age_1.
        reader.endObject()
        return Configuration.AgeView(
            age_1 =
                age_1 ?: throw Util.missingProperty(
                    "age_1",
                    "age_1",
                    reader,
                ),
            age_2 =
                age_2 ?: throw Util.missingProperty(
                    "age_2",
                    "age_2",
                    reader,
                ),
            age_3 =
                age_3 ?: throw Util.missingProperty(
                    "age_3",
                    "age_3",
                    reader,
                ),
            age_4 =
                age_4 ?: throw Util.missingProperty(
                    "age_4",
                    "age_4",
                    reader,
                ),
            age_5 =
                age_5 ?: throw Util.missingProperty(
                    "age_5",
                    "age_5",
                    reader,
                ),
            age_6 =
                age_6 ?: throw Util.missingProperty(
                    "age_6",
                    "age_6",
                    reader,
                ),
            age_7 =
                age_7 ?: throw Util.missingProperty(
                    "age_7",
                    "age_7",
                    reader,
                ),
            age_8 =
                age_8 ?: throw Util.missingProperty(
                    "age_8",
                    "age_8",
                    reader,
                ),
            age_9 =
                age_9 ?: throw Util.missingProperty(
                    "age_9",
                    "age_9",
                    reader,
                ),
            age_10 =
                age_10 ?: throw Util.missingProperty(
                    "age_10",
                    "age_10",
                    reader,
                ),
            age_10p =
                age_10p ?: throw Util.missingProperty(
                    "age_10p",
                    "age_10p",
                    reader,
                ),
            tous =
                tous ?: throw Util.missingProperty(
                    "tous",
                    "tous",
                    reader,
                ),
        )
    }

    /**
     * Writes all twelve keys every time, in declaration order, even if the source JSON used
     * another order. A null AgeView is rejected with the nullSafe hint.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Configuration.AgeView?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("age_1")
        stringAdapter.toJson(writer, value_.age_1)
        writer.name("age_2")
        stringAdapter.toJson(writer, value_.age_2)
        writer.name("age_3")
        stringAdapter.toJson(writer, value_.age_3)
        writer.name("age_4")
        stringAdapter.toJson(writer, value_.age_4)
        writer.name("age_5")
        stringAdapter.toJson(writer, value_.age_5)
        writer.name("age_6")
        stringAdapter.toJson(writer, value_.age_6)
        writer.name("age_7")
        stringAdapter.toJson(writer, value_.age_7)
        writer.name("age_8")
        stringAdapter.toJson(writer, value_.age_8)
        writer.name("age_9")
        stringAdapter.toJson(writer, value_.age_9)
        writer.name("age_10")
        stringAdapter.toJson(writer, value_.age_10)
        writer.name("age_10p")
        stringAdapter.toJson(writer, value_.age_10p)
        writer.name("tous")
        stringAdapter.toJson(writer, value_.tous)
        writer.endObject()
    }
}
