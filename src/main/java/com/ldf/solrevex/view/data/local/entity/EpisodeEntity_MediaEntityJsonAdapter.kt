/*
 * Reads and writes EpisodeEntity.MediaEntity, a JSON object with two required SourceEntity
 * members, "download" and "hls". A single nested adapter decodes and encodes both, so each member
 * must be a complete object with its own required fields. Unknown keys are skipped. A JSON null
 * throws at once, and a missing key throws once the object has ended.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EpisodeEntity_MediaEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodeEntity.MediaEntity>() {
  /**
   * Position 0 is "download" and position 1 is "hls"; the when in fromJson matches on these.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("download", "hls")

  /**
   * Both properties share this adapter, so any error inside a nested object comes from the adapter
   * Moshi resolves for SourceEntity.
   */
  private val sourceEntityAdapter: JsonAdapter<EpisodeEntity.SourceEntity> =
      moshi.adapter<EpisodeEntity.SourceEntity>(EpisodeEntity.SourceEntity::class.java, emptySet(), "download")

  override fun toString(): String = "GeneratedJsonAdapter(EpisodeEntity.MediaEntity)"

  override fun fromJson(reader: JsonReader): EpisodeEntity.MediaEntity {
    var download: EpisodeEntity.SourceEntity? = null
    var hls: EpisodeEntity.SourceEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> download = sourceEntityAdapter.fromJson(reader) ?: throw unexpectedNull("download",
            "download", reader)
        1 -> hls = sourceEntityAdapter.fromJson(reader) ?: throw unexpectedNull("hls", "hls",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EpisodeEntity.MediaEntity(
        download = download ?: throw missingProperty("download", "download", reader),
        hls = hls ?: throw missingProperty("hls", "hls", reader)
    )
  }

  /**
   * Null is rejected before beginObject, so the writer is never left holding a half-written
   * object.
   */
  override fun toJson(writer: JsonWriter, value_: EpisodeEntity.MediaEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("download")
    sourceEntityAdapter.toJson(writer, value_.download)
    writer.name("hls")
    sourceEntityAdapter.toJson(writer, value_.hls)
    writer.endObject()
  }
}
