/*
 * Reads and writes Bookmarks as a JSON object holding videoList and audioList arrays of programs.
 * Both arrays go through a single List<Program> adapter from the Moshi instance. fromJson accepts
 * the keys in any order and builds the object only after the JSON object closes. toJson writes
 * videoList, then audioList.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BookmarksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bookmarks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videoList", "audioList")

  /**
   * The same adapter parses both arrays, and newParameterizedType gives it the element type
   * Program so that each item decodes as a Program.
   */
  private val listOfProgramAdapter: JsonAdapter<List<Program>> =
      moshi.adapter(newParameterizedType(List::class.java, Program::class.java), emptySet(),
      "videoList")

  /**
   * A JSON null for either list throws unexpectedNull, and a missing key throws missingProperty.
   * An empty array gives an empty list and is accepted.
   */
  override fun fromJson(reader: JsonReader): Bookmarks {
    var videoList: List<Program>? = null
    var audioList: List<Program>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videoList = listOfProgramAdapter.fromJson(reader) ?: throw unexpectedNull("videoList",
            "videoList", reader)
        1 -> audioList = listOfProgramAdapter.fromJson(reader) ?: throw unexpectedNull("audioList",
            "audioList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bookmarks(
        videoList = videoList ?: throw missingProperty("videoList", "videoList", reader),
        audioList = audioList ?: throw missingProperty("audioList", "audioList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Bookmarks?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoList")
    listOfProgramAdapter.toJson(writer, value.videoList)
    writer.name("audioList")
    listOfProgramAdapter.toJson(writer, value.audioList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Bookmarks)"
}
