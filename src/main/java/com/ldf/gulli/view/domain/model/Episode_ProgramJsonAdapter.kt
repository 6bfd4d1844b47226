/*
 * Converts between a JSON object and Episode.Program, with all seven fields required. Reading
 * matches each key against a fixed option table, stores the value in a nullable local, and skips
 * unknown keys. After the object closes, every field is checked for presence before the
 * constructor runs. Writing emits the same seven names in the same order.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.solrevex.view.domain.model.Episode

public class Episode_ProgramJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.ldf.gulli.view.domain.model.Episode.Program>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it. Reordering this list without renumbering those branches would put
   * values into the wrong fields.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("availableEpisodes",
      "availableEpisodesOrange", "code", "solrevexContextList", "image", "image23", "name")

  /**
   * One String adapter serves all six string fields, both when reading and when writing.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "availableEpisodes")

  /**
   * Built from the parameterized type List<SolrevexContext>, so Moshi decodes each element with
   * its adapter for SolrevexContext.
   */
  private val listOfSolrevexContextAdapter: com.squareup.moshi.JsonAdapter<List<com.ldf.gulli.view.domain.model.Content.SolrevexContext>>
      = moshi.adapter<List<com.ldf.gulli.view.domain.model.Content.SolrevexContext>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, com.ldf.gulli.view.domain.model.Content.SolrevexContext::class.java),
      emptySet(), "solrevexContextList")

  /**
   * The initial capacity matches the final text: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "Episode.Program" and 1 for ")" make 37.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Episode.Program").append(')')
    }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): com.ldf.gulli.view.domain.model.Episode.Program {
    // Every local starts as null. After the loop, a null local means its key never appeared in the
    // object.
    var availableEpisodes: String? = null
    var availableEpisodesOrange: String? = null
    var code: String? = null
    var solrevexContextList: List<com.ldf.gulli.view.domain.model.Content.SolrevexContext>? = null
    var image: String? = null
    var image23: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the key is not one of them. If a key
      // repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          availableEpisodes = stringAdapter.fromJson(reader)
          // An explicit JSON null throws here, so it is reported differently from a key that is
          // absent.
          if (availableEpisodes == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("availableEpisodes", "availableEpisodes", reader)
          }
        }
        1 -> {
          availableEpisodesOrange = stringAdapter.fromJson(reader)
          if (availableEpisodesOrange == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("availableEpisodesOrange",
                "availableEpisodesOrange", reader)
          }
        }
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("code", "code", reader)
          }
        }
        3 -> {
          solrevexContextList = listOfSolrevexContextAdapter.fromJson(reader)
          if (solrevexContextList == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("solrevexContextList", "solrevexContextList", reader)
          }
        }
        4 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("image", "image", reader)
          }
        }
        5 -> {
          image23 = stringAdapter.fromJson(reader)
          if (image23 == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("image23", "image23", reader)
          }
        }
        6 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key and its entire value, including any nested arrays or objects,
          // so the reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so when several keys are absent only the first of them is
    // named in the exception.
    if (availableEpisodes == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("availableEpisodes", "availableEpisodes", reader)
    }
    if (availableEpisodesOrange == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("availableEpisodesOrange", "availableEpisodesOrange", reader)
    }
    if (code == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("code", "code", reader)
    }
    if (solrevexContextList == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("solrevexContextList", "solrevexContextList", reader)
    }
    if (image == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("image", "image", reader)
    }
    if (image23 == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("image23", "image23", reader)
    }
    if (name == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader)
    }
    // The arguments are positional and must follow the order of the Program constructor's
    // parameters.
    return com.ldf.gulli.view.domain.model.Episode.Program(availableEpisodes, availableEpisodesOrange,
        code, solrevexContextList, image, image23, name)
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.ldf.gulli.view.domain.model.Episode.Program?) {
    // A null value is rejected outright; nullable values must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all seven keys in the same order as options.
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
