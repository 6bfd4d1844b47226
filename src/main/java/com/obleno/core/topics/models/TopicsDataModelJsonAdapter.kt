/*
 * Reads and writes TopicsDataModel using the keys "id", "t" and "m". Values are gathered into
 * nullable locals. An explicit JSON null throws as soon as it is read, and a missing key throws
 * only after the object ends. Unknown keys are skipped, and for a repeated key the last value
 * wins. toJson always writes the three keys in the same order.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TopicsDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicsDataModel>() {
  private val options: Options = Options.of("id", "t", "m")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "topicId")

  /**
   * One Long adapter is shared by both version fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "taxonomyVersion")

  override fun fromJson(reader: JsonReader): TopicsDataModel {
    var topicId: Int? = null
    var taxonomyVersion: Long? = null
    var modelVersion: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topicId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "id", reader)
        1 -> taxonomyVersion = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "taxonomyVersion", "t", reader)
        2 -> modelVersion = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelVersion", "m", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each property is required, and the first one found missing throws, naming both the property
    // and its JSON key.
    return TopicsDataModel(
        topicId = topicId ?: throw Util.missingProperty("topicId", "id", reader),
        taxonomyVersion = taxonomyVersion ?: throw Util.missingProperty("taxonomyVersion", "t", reader),
        modelVersion = modelVersion ?: throw Util.missingProperty("modelVersion", "m", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TopicsDataModel?) {
    // Writing a null needs the adapter wrapped in nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.topicId)
    writer.name("t")
    longAdapter.toJson(writer, value.taxonomyVersion)
    writer.name("m")
    longAdapter.toJson(writer, value.modelVersion)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TopicsDataModel").append(')')
    }
}
