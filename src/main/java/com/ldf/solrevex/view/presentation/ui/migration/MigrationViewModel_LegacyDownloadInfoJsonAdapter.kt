/*
 * Converts between a JSON object and LegacyDownloadInfo. Reading and writing the "downloads" array
 * is handed to a list adapter taken once from the Moshi instance. This object has no other fields,
 * so fromJson skips any unknown names and toJson writes only that key.
 */
package com.ldf.solrevex.view.presentation.ui.migration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class MigrationViewModel_LegacyDownloadInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MigrationViewModel.LegacyDownloadInfo>() {
  /**
   * selectName gives 0 for "downloads" and -1 for any other name.
   */
  private val options: Options = Options.of("downloads")

  private val downloadsAdapter: JsonAdapter<List<MigrationViewModel.LegacyDownloadInfo.LegacyDownload>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      MigrationViewModel.LegacyDownloadInfo.LegacyDownload::class.java), emptySet(), "downloads")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("MigrationViewModel.LegacyDownloadInfo").append(')') }

  /**
   * A null "downloads" throws as soon as it is read, and a missing one throws only after
   * endObject; if the key appears twice, the last value wins. For example, {"x":1,"downloads":[]}
   * gives an empty list.
   */
  override fun fromJson(reader: JsonReader): MigrationViewModel.LegacyDownloadInfo {
    var downloads: List<MigrationViewModel.LegacyDownloadInfo.LegacyDownload>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> downloads = downloadsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloads",
            "downloads", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MigrationViewModel.LegacyDownloadInfo(
        downloads = downloads ?: throw Util.missingProperty("downloads", "downloads", reader)
    )
  }

  /**
   * A null value throws before anything is written, so the writer is left untouched.
   */
  override fun toJson(writer: JsonWriter, value: MigrationViewModel.LegacyDownloadInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("downloads")
    downloadsAdapter.toJson(writer, value.downloads)
    writer.endObject()
  }
}
