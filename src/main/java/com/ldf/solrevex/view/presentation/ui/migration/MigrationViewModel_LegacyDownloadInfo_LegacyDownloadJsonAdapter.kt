/*
 * Converts between a JSON object and one LegacyDownload entry, which holds a profile id string and
 * a nested episode object. Each field has its own adapter, taken once from the Moshi instance, and
 * fromJson fills them by matching names through the options list. Both fields are required when
 * reading, and toJson writes them back in a fixed order.
 */
package com.ldf.solrevex.view.presentation.ui.migration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class MigrationViewModel_LegacyDownloadInfo_LegacyDownloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MigrationViewModel.LegacyDownloadInfo.LegacyDownload>() {
  /**
   * The index order here matches the when branches below: 0 is profileId and 1 is episode.
   */
  private val options: Options = Options.of("profileId", "episode")

  private val profileIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileId")

  private val episodeAdapter: JsonAdapter<MigrationViewModel.LegacyDownloadInfo.LegacyEpisode> =
      moshi.adapter(MigrationViewModel.LegacyDownloadInfo.LegacyEpisode::class.java, emptySet(),
      "episode")

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MigrationViewModel.LegacyDownloadInfo.LegacyDownload").append(')') }

  /**
   * Keys may come in any order, so {"episode":{"mediaId":"a"},"profileId":"p"} still reads as
   * profileId "p". An explicit null for either field throws at once, and a missing field throws
   * after endObject; unknown names are skipped.
   */
  override fun fromJson(reader: JsonReader): MigrationViewModel.LegacyDownloadInfo.LegacyDownload {
    var profileId: String? = null
    var episode: MigrationViewModel.LegacyDownloadInfo.LegacyEpisode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> profileId = profileIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
            "profileId", reader)
        1 -> episode = episodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode",
            "episode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MigrationViewModel.LegacyDownloadInfo.LegacyDownload(
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
        episode = episode ?: throw Util.missingProperty("episode", "episode", reader)
    )
  }

  /**
   * The output always puts profileId before episode, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter,
      value: MigrationViewModel.LegacyDownloadInfo.LegacyDownload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profileId")
    profileIdAdapter.toJson(writer, value.profileId)
    writer.name("episode")
    episodeAdapter.toJson(writer, value.episode)
    writer.endObject()
  }
}
