/*
 * Reads and writes Episode.LiteProgram as a JSON object of seven required fields. Six are strings
 * that share one String adapter, and one is a list of Content.SolrevexContext decoded by a
 * parameterized list adapter. fromJson fills nullable locals while it iterates the object, ignores
 * names outside options, and constructs the value after endObject, at which point every local must
 * be set. toJson emits all seven names in the same order as options, so fromJson can read its
 * output back.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.ldf.gulli.view.domain.model.Content
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class Episode_LiteProgramJsonAdapter(moshi: Moshi) : JsonAdapter<Episode.LiteProgram>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on that order. Adding a field means appending its name here and adding a
   * matching branch.
   */
  private val options: Options = Options.of("availableEpisodes", "availableEpisodesOrange", "code",
      "solrevexContextList", "image", "image23", "name")

  /**
   * One adapter serves all six string fields because they share the String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "availableEpisodes")

  /**
   * Uses a parameterized List type so Moshi resolves the element adapter for Content.SolrevexContext.
   * An empty array is accepted, but a JSON null is not.
   */
  private val listOfSolrevexContextAdapter: JsonAdapter<List<Content.SolrevexContext>> =
      moshi.adapter<List<Content.SolrevexContext>>(newParameterizedType(List::class.java,
      Content.SolrevexContext::class.java), emptySet(), "solrevexContextList")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(Episode.LiteProgram)") }

  /**
   * A key that is present with a JSON null throws unexpectedNull at once. A key that is absent
   * throws missingProperty only after the object is closed. A key that appears twice keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): Episode.LiteProgram {
    var availableEpisodes: String? = null
    var availableEpisodesOrange: String? = null
    var code: String? = null
    var solrevexContextList: List<Content.SolrevexContext>? = null
    var image: String? = null
    var image23: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availableEpisodes = stringAdapter.fromJson(reader) ?: throw unexpectedNull("availableEpisodes",
            "availableEpisodes", reader)
        1 -> availableEpisodesOrange = stringAdapter.fromJson(reader) ?: throw unexpectedNull("availableEpisodesOrange",
            "availableEpisodesOrange", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        3 -> solrevexContextList = listOfSolrevexContextAdapter.fromJson(reader) ?: throw
            unexpectedNull("solrevexContextList", "solrevexContextList", reader)
        4 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image",
            reader)
        5 -> image23 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image23", "image23",
            reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue consume both the unknown name and its whole value, including
          // nested objects or arrays, so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so input that holds only "code" fails on availableEpisodes
    // before any other field is reported.
    return Episode.LiteProgram(
        availableEpisodes = availableEpisodes ?: throw missingProperty("availableEpisodes",
            "availableEpisodes", reader),
        availableEpisodesOrange = availableEpisodesOrange ?:
            throw missingProperty("availableEpisodesOrange", "availableEpisodesOrange", reader),
        code = code ?: throw missingProperty("code", "code", reader),
        solrevexContextList = solrevexContextList ?: throw missingProperty("solrevexContextList",
            "solrevexContextList", reader),
        image = image ?: throw missingProperty("image", "image", reader),
        image23 = image23 ?: throw missingProperty("image23", "image23", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Episode.LiteProgram?) {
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
    listOfSolrevexContextAdapter.toJson(writer, value_.solrevexContextList)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("image23")
    stringAdapter.toJson(writer, value_.image23)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
