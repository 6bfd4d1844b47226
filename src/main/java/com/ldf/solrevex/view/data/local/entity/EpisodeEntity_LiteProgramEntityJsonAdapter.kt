/*
 * Reads and writes EpisodeEntity.LiteProgramEntity as a JSON object through Moshi, with all seven
 * properties required and none allowed to be null. fromJson matches each key to an index through
 * options and decodes its value into a nullable local, using either the shared string adapter or
 * the list adapter. The constructor call then rejects any local left empty. toJson writes the same
 * seven names in a fixed order. The when branches depend on the order of options, so adding or
 * moving a name means changing both together.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EpisodeEntity_LiteProgramEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodeEntity.LiteProgramEntity>() {
  /**
   * selectName returns a key's position in this list, so "code" maps to 2 and "name" to 6, and the
   * when in fromJson matches on those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableEpisodes",
      "availableEpisodesOrange", "code", "solrevexContextList", "image", "image23", "name")

  /**
   * One adapter serves all six string properties; Moshi uses the property name given here only
   * when it reports a failed adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "availableEpisodes")

  /**
   * Built from the parameterized type List<SolrevexContextEntity>, so Moshi decodes each element
   * with the adapter it resolves for SolrevexContextEntity.
   */
  private val solrevexContextListAdapter: JsonAdapter<List<SolrevexContextEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolrevexContextEntity::class.java),
      emptySet(), "solrevexContextList")

  override fun toString(): String = "GeneratedJsonAdapter(EpisodeEntity.LiteProgramEntity)"

  override fun fromJson(reader: JsonReader): EpisodeEntity.LiteProgramEntity {
    // Every local starts as null, so after the loop a null means the key never appeared.
    var availableEpisodes: String? = null
    var availableEpisodesOrange: String? = null
    var code: String? = null
    var solrevexContextList: List<SolrevexContextEntity>? = null
    var image: String? = null
    var image23: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once through unexpectedNull, unlike an absent key,
        // which missingProperty reports after the loop.
        0 -> availableEpisodes = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("availableEpisodes", "availableEpisodes", reader)
        1 -> availableEpisodesOrange = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("availableEpisodesOrange", "availableEpisodesOrange", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        3 -> solrevexContextList = solrevexContextListAdapter.fromJson(reader) ?: throw
            unexpectedNull("solrevexContextList", "solrevexContextList", reader)
        4 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image",
            reader)
        5 -> image23 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image23", "image23",
            reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue has to follow skipName so the reader moves past the unknown key's whole
          // value, nested objects or arrays included, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both "code" and "name" are absent the error names
    // "code".
    return EpisodeEntity.LiteProgramEntity(
        availableEpisodes = availableEpisodes ?: throw
            missingProperty("availableEpisodes", "availableEpisodes", reader),
        availableEpisodesOrange = availableEpisodesOrange ?: throw
            missingProperty("availableEpisodesOrange", "availableEpisodesOrange", reader),
        code = code ?: throw missingProperty("code", "code", reader),
        solrevexContextList = solrevexContextList ?: throw missingProperty("solrevexContextList",
            "solrevexContextList", reader),
        image = image ?: throw missingProperty("image", "image", reader),
        image23 = image23 ?: throw missingProperty("image23", "image23", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EpisodeEntity.LiteProgramEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableEpisodes")
    stringAdapter.toJson(writer, value_.availableEpisodes)
    writer.name("availableEpisodesOrange")
    stringAdapter.toJson(writer, value_.availableEpisodesOrange)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("solrevexContextList")
    solrevexContextListAdapter.toJson(writer, value_.solrevexContextList)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("image23")
    stringAdapter.toJson(writer, value_.image23)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
