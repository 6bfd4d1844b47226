/*
 * Reads and writes TimerBundle as a JSON object with four required keys. fromJson matches each key
 * by its index in options and keeps the values in nullable locals, so an absent key can be
 * detected. It constructs the bundle after endObject, and toJson emits the keys in declaration
 * order. position and video_usage share one Int adapter, and each field type gets its adapter
 * once, at construction.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class TimerBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimerBundle>() {
    /**
     * Indexes 0 to 3 follow the order of the when branches in fromJson, so changing one means
     * changing the other.
     */
    private val options: Options = Options.of("last_media_id", "position",
        "video_usage", "date")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "last_media_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "position")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "date")

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("TimerBundle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TimerBundle {
        reader.beginObject()
        var last_media_id: String? = null
        var position: Int? = null
        var video_usage: Int? = null
        var date: Long? = null
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    last_media_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "last_media_id", "last_media_id", reader)
                }
                1 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                }
                2 -> {
                    video_usage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "video_usage", "video_usage", reader)
                }
                3 -> {
                    // date goes through the Long adapter, so values beyond the Int range fit here,
                    // while position and video_usage must fit in an Int.
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
            }
        }
        reader.endObject()
        // A missing key throws here instead of falling back to a default, and the first missing
        // key in declaration order is the one reported.
        return TimerBundle(
            last_media_id = last_media_id ?: throw Util.missingProperty("last_media_id",
                "last_media_id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            video_usage = video_usage ?: throw Util.missingProperty("video_usage", "video_usage",
                reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimerBundle?) {
        // A null bundle is rejected; callers that need null output must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_media_id")
        stringAdapter.toJson(writer, value_.last_media_id)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("video_usage")
        intAdapter.toJson(writer, value_.video_usage)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
