/*
 * Converts ContextualPlaylistContent to and from a JSON object with the keys linkMore, episodes
 * and launchEpisode. Each value is handed to an adapter that the Moshi instance supplies at
 * construction. fromJson gathers values in local variables while it loops over the keys, and it
 * builds the object only after the JSON object is closed. toJson writes all three keys in a fixed
 * order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.ldf.gulli.view.domain.model.ContextualPlaylistContent
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContextualPlaylistContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContextualPlaylistContent>() {

  /**
   * Positions in this list are what selectName returns, so linkMore is 0, episodes is 1 and
   * launchEpisode is 2; reordering them means renumbering the when branches in fromJson as well.
   */
  private val options: Options = Options.of("linkMore", "episodes", "launchEpisode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(
          String::class.java,
          emptySet(),
          "linkMore"
      )

  private val listOfEpisodeAdapter: JsonAdapter<List<Episode>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, Episode::class.java),
          emptySet(),
          "episodes"
      )

  private val episodeAdapter: JsonAdapter<Episode> =
      moshi.adapter<Episode>(
          Episode::class.java,
          emptySet(),
          "launchEpisode"
      )

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ContextualPlaylistContent").append(')') }

  override fun fromJson(reader: JsonReader): ContextualPlaylistContent {
    var linkMore: String? = null
    var episodes: List<Episode>? = null
    var launchEpisode: Episode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          linkMore = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          episodes = listOfEpisodeAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails here, which is a separate case from the
          // key being absent; an absent key is caught after the loop.
          if (episodes == null) {
            throw unexpectedNull("episodes", "episodes", reader)
          }
        }
        2 -> {
          launchEpisode = episodeAdapter.fromJson(reader)
          if (launchEpisode == null) {
            throw unexpectedNull("launchEpisode", "launchEpisode", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its variable null, so missingProperty is thrown. A
    // key that is repeated in the input keeps its last value. linkMore may be absent or null.
    return ContextualPlaylistContent(
        linkMore = linkMore,
        episodes = episodes ?: throw missingProperty("episodes", "episodes", reader),
        launchEpisode = launchEpisode ?: throw missingProperty("launchEpisode", "launchEpisode",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContextualPlaylistContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkMore")
    nullableStringAdapter.toJson(writer, value_.linkMore)
    writer.name("episodes")
    listOfEpisodeAdapter.toJson(writer, value_.episodes)
    writer.name("launchEpisode")
    episodeAdapter.toJson(writer, value_.launchEpisode)
    writer.endObject()
  }
}
