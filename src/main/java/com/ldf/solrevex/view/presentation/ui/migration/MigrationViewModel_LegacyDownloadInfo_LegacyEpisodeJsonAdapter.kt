/*
 * Moshi JSON adapter for LegacyEpisode, an object with one required string field, mediaId. Reading
 * matches names against a prebuilt Options table and skips unknown ones. It throws if mediaId is
 * null or absent. Writing always emits that single field.
 */
package com.ldf.solrevex.view.presentation.ui.migration

import com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel.LegacyDownloadInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.`internal`.Util

internal class MigrationViewModel_LegacyDownloadInfo_LegacyEpisodeJsonAdapter(moshi: Moshi) :
  JsonAdapter<LegacyDownloadInfo.LegacyEpisode>() {
  /**
   * selectName returns 0 for mediaId and -1 for any other name.
   */
  private val options: Options = Options.of("mediaId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mediaId")

  /**
   * The 73 is only an initial capacity for the string builder.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("MigrationViewModel.LegacyDownloadInfo.LegacyEpisode").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): LegacyDownloadInfo.LegacyEpisode {
      var mediaId: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null throws at once and does not leave mediaId unset.
              0 -> mediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId",
                          "mediaId", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // This check runs only after the whole object has been consumed, so a missing mediaId throws
      // missingProperty.
      return LegacyDownloadInfo.LegacyEpisode(
          mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: LegacyDownloadInfo.LegacyEpisode?) {
      // A null value is rejected here; a nullable value must go through the nullSafe() wrapper
      // instead.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("mediaId")
      stringAdapter.toJson(writer, value_.mediaId)
      writer.endObject()
  }
}
