/*
 * Converts RadAudioSessionModel to and from a JSON object that has one key, audioSessions. The
 * list of maps itself is read and written by an adapter that Moshi builds for that type.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RadAudioSessionModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RadAudioSessionModel>() {
  /**
   * selectName returns 0 for audioSessions and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audioSessions")

  private val audioSessionsAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "audioSessions")

  override fun fromJson(reader: JsonReader): RadAudioSessionModel {
    var audioSessions: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once; if the key repeats, the last value wins.
          audioSessions = audioSessionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioSessions",
              "audioSessions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing audioSessions key fails only after the whole object has been read.
    return RadAudioSessionModel(
        audioSessions = audioSessions ?: throw Util.missingProperty("audioSessions", "audioSessions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RadAudioSessionModel?) {
    // A null value is rejected outright; to write null, callers must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audioSessions")
    audioSessionsAdapter.toJson(writer, value_.audioSessions)
    writer.endObject()
  }

  /**
   * The capacity 42 is exactly the length of "GeneratedJsonAdapter(RadAudioSessionModel)": 21
   * characters, plus 20, plus 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RadAudioSessionModel").append(')')
  }
}
