/*
 * Reads and writes Configuration.AdsCapping, whose three integer properties audio, jeu and video
 * may each be missing from the JSON. fromJson records which properties it read in a bit mask. When
 * all three are present, it calls the plain constructor. Otherwise it passes the mask to a
 * constructor found by reflection, so that the absent properties take their defaults. That
 * constructor is cached in constructorRef and reused on later calls.
 */
package com.ldf.solrevex.view.domain.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class Configuration_AdsCappingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Configuration.AdsCapping>() {
    @Volatile
    private var constructorRef: Constructor<Configuration.AdsCapping>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("audio", "jeu", "video")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "audio")

    override fun toString(): String = "GeneratedJsonAdapter(Configuration.AdsCapping)"

    override fun fromJson(reader: JsonReader): Configuration.AdsCapping {
        var audio = 0
        var jeu = 0
        var video = 0
        // One bit per property; a cleared bit means the property was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                0 -> {
                    audio =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "audio",
                                "audio",
                                reader,
                            )
                    // Bit 0 is audio, bit 1 is jeu and bit 2 is video. A JSON null throws above,
                    // so a null value never counts as absent.
                    mask = mask and 1.inv()
                }

                1 -> {
                    jeu =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "jeu",
                                "jeu",
                                reader,
                            )
                    mask = mask and 2.inv()
                }

                2 -> {
                    video =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "video",
                                "video",
                                reader,
                            )
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its lowest three bits cleared, meaning all three properties were read. If
        // only audio and video are present, the mask is -1 and not 1 and not 4, which is -6, so
        // the reflective path runs.
        if (mask == -8) {
            return Configuration.AdsCapping(
                audio = audio,
                jeu = jeu,
                video = video,
            )
        }
        // Some properties are missing: let the synthetic constructor apply their default values.
        val localConstructor: Constructor<Configuration.AdsCapping> =
            this.constructorRef
                ?: Configuration.AdsCapping::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The unread locals still hold 0, but the mask tells the constructor which arguments to
        // replace with defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(audio, jeu, video, mask, null)
    }

    /**
     * Always writes all three keys, including values that came from defaults, so a read-then-write
     * turns missing keys into explicit numbers. A null AdsCapping is rejected.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Configuration.AdsCapping?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("audio")
        intAdapter.toJson(writer, value_.audio)
        writer.name("jeu")
        intAdapter.toJson(writer, value_.jeu)
        writer.name("video")
        intAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
