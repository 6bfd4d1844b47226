/*
 * Converts TimerResultDTO to and from a JSON object with six keys, all of them required. fromJson
 * collects each field into a nullable local as its key appears, in any order, then builds the DTO
 * directly and fails if any key was missing. toJson writes the keys in a fixed order. One shared
 * Int adapter serves the four integer fields, and one String adapter serves the two string fields.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TimerResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimerResultDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the when
   * branches below. Names are matched exactly, including the camelCase last one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "profile_id",
      "last_media_id",
      "position",
      "video_usage",
      "todayWatchRemainingTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lastMediaId")

  public override fun toString(): String =
      buildString(36) { append("GeneratedJsonAdapter(TimerResultDTO)") }

  public override fun fromJson(reader: JsonReader): TimerResultDTO {
    var date: Int? = null
    var profileId: Int? = null
    var lastMediaId: String? = null
    var position: String? = null
    var videoUsage: Int? = null
    var todayWatchRemainingTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field fails at once through unexpectedNull, which names both the
        // Kotlin property and the JSON key. A repeated key simply overwrites the earlier value.
        0 -> date = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> profileId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
            "profile_id", reader)
        2 -> lastMediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMediaId",
            "last_media_id", reader)
        3 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        4 -> videoUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUsage",
            "video_usage", reader)
        5 -> todayWatchRemainingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todayWatchRemainingTime",
            "todayWatchRemainingTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, and missingProperty raises an error
    // instead of building a partial object. For example, a body lacking "position" fails even if
    // the other five keys are valid.
    return TimerResultDTO(
      date = date ?: throw Util.missingProperty("date", "date", reader),
      profileId = profileId ?: throw Util.missingProperty("profileId", "profile_id", reader),
      lastMediaId = lastMediaId ?: throw Util.missingProperty("lastMediaId", "last_media_id", reader),
      position = position ?: throw Util.missingProperty("position", "position", reader),
      videoUsage = videoUsage ?: throw Util.missingProperty("videoUsage", "video_usage", reader),
      todayWatchRemainingTime = todayWatchRemainingTime ?: throw Util.missingProperty("todayWatchRemainingTime",
          "todayWatchRemainingTime", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TimerResultDTO?) {
    if (value_ == null) {
      // Callers that need null support must wrap the adapter with nullSafe(), which handles null
      // before this method runs.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    intAdapter.toJson(writer, value_.date)
    writer.name("profile_id")
    intAdapter.toJson(writer, value_.profileId)
    writer.name("last_media_id")
    stringAdapter.toJson(writer, value_.lastMediaId)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.name("video_usage")
    intAdapter.toJson(writer, value_.videoUsage)
    writer.name("todayWatchRemainingTime")
    intAdapter.toJson(writer, value_.todayWatchRemainingTime)
    writer.endObject()
  }
}
