/*
 * Converts OldProfile values to and from JSON objects with Moshi, covering nine fixed keys. The
 * constructor resolves three shared primitive adapters from the given Moshi, and fromJson and
 * toJson reuse them for every Int, String and Long field. fromJson gathers each key into a
 * nullable local and builds OldProfile only after the object has closed, so every key must be
 * present and non-null. toJson writes the same nine keys in a fixed order.
 */
package com.ldf.solrevex.view.data.local

import com.ldf.solrevex.view.data.local.UserMigration.OldProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserMigration_OldProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<OldProfile>() {
  /**
   * Key order here sets the index selectName returns and must match the when branches in fromJson;
   * for example "gender" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "gender",
      "image", "birthdate", "todayWatchRemainingTime", "lastMediaId", "lastMediaPosition",
      "videoUsage")


  /**
   * One adapter serves both id and gender; the third argument only labels the field in Moshi's
   * error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "firstName")


  /**
   * Shared by todayWatchRemainingTime, lastMediaPosition and videoUsage.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "todayWatchRemainingTime")


  /**
   * Capacity 46 is exactly 21 + 24 + 1 characters of the three appended pieces, so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      append("UserMigration.OldProfile")
      append(')')
    }


  override fun fromJson(reader: JsonReader): OldProfile {
    var `id`: Int? = null
    var `firstName`: String? = null
    var `gender`: Int? = null
    var `image`: String? = null
    var `birthdate`: String? = null
    var `todayWatchRemainingTime`: Long? = null
    var `lastMediaId`: String? = null
    var `lastMediaPosition`: Long? = null
    var `videoUsage`: Long? = null
    reader.beginObject()
    // A key that appears twice is read twice, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter returns null for an explicit JSON null, the read fails at once with a
        // JsonDataException naming the field, rather than treating the field as absent.
        0 -> `id` = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        1 -> `firstName` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("firstName", "firstName", reader)

        2 -> `gender` = intAdapter.fromJson(reader) ?: throw unexpectedNull("gender", "gender",
            reader)

        3 -> `image` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image",
            reader)

        4 -> `birthdate` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("birthdate", "birthdate", reader)

        5 -> `todayWatchRemainingTime` = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("todayWatchRemainingTime", "todayWatchRemainingTime", reader)

        6 -> `lastMediaId` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("lastMediaId", "lastMediaId", reader)

        7 -> `lastMediaPosition` = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("lastMediaPosition", "lastMediaPosition", reader)

        8 -> `videoUsage` = longAdapter.fromJson(reader) ?: throw unexpectedNull("videoUsage",
            "videoUsage", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unconsumed; skipValue
          // then discards the whole value, nested structures included, so such keys are dropped
          // and never written back by toJson.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in argument order, so an empty object {} fails on id first with
    // missingProperty.
    return OldProfile(
        id = `id` ?: throw missingProperty("id", "id", reader),
        firstName = `firstName` ?: throw missingProperty("firstName", "firstName", reader),
        gender = `gender` ?: throw missingProperty("gender", "gender", reader),
        image = `image` ?: throw missingProperty("image", "image", reader),
        birthdate = `birthdate` ?: throw missingProperty("birthdate", "birthdate", reader),
        todayWatchRemainingTime = `todayWatchRemainingTime` ?: throw
            missingProperty("todayWatchRemainingTime", "todayWatchRemainingTime", reader),
        lastMediaId = `lastMediaId` ?: throw missingProperty("lastMediaId", "lastMediaId", reader),
        lastMediaPosition = `lastMediaPosition` ?: throw
            missingProperty("lastMediaPosition", "lastMediaPosition", reader),
        videoUsage = `videoUsage` ?: throw missingProperty("videoUsage", "videoUsage", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value: OldProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, whatever order the input had.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("gender")
    intAdapter.toJson(writer, value.gender)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value.birthdate)
    writer.name("todayWatchRemainingTime")
    longAdapter.toJson(writer, value.todayWatchRemainingTime)
    writer.name("lastMediaId")
    stringAdapter.toJson(writer, value.lastMediaId)
    writer.name("lastMediaPosition")
    longAdapter.toJson(writer, value.lastMediaPosition)
    writer.name("videoUsage")
    longAdapter.toJson(writer, value.videoUsage)
    writer.endObject()
  }
}
