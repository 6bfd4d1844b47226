/*
 * Reads and writes a Bookmark as a JSON object with the keys program, contentType, state and
 * profileId, passing each value to an adapter taken from the Moshi instance. fromJson collects the
 * fields in any order into nullable locals and builds the Bookmark only after the object closes.
 * toJson always writes the four keys in a fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType

class BookmarkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bookmark>() {
  /**
   * selectName returns a key's index 0 to 3 in this order, and the when branches in fromJson
   * depend on it, so reordering these names would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("program", "contentType", "state", "profileId")

  private val programAdapter: JsonAdapter<Program> = moshi.adapter<Program>(Program::class.java, emptySet(),
      "program")

  private val contentTypeAdapter: JsonAdapter<ContentType> =
      moshi.adapter<ContentType>(ContentType::class.java, emptySet(), "contentType")

  private val bookmarkStateAdapter: JsonAdapter<BookmarkState> =
      moshi.adapter<BookmarkState>(BookmarkState::class.java, emptySet(), "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "profileId")

  /**
   * An explicit JSON null for a field throws unexpectedNull at once, while a key missing from the
   * object throws missingProperty after endObject. If a key repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): Bookmark {
    var program: Program? = null
    var contentType: ContentType? = null
    var state: BookmarkState? = null
    var profileId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> program = programAdapter.fromJson(reader) ?: throw unexpectedNull("program", "program",
            reader)
        1 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
            "contentType", "contentType", reader)
        2 -> state = bookmarkStateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
            reader)
        3 -> profileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profileId",
            "profileId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's whole value, nested or not, so extra fields are ignored
          // instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bookmark(
        program = program ?: throw missingProperty("program", "program", reader),
        contentType = contentType ?: throw missingProperty("contentType", "contentType", reader),
        state = state ?: throw missingProperty("state", "state", reader),
        profileId = profileId ?: throw missingProperty("profileId", "profileId", reader)
    )
  }

  /**
   * A null value is rejected here, and wrapping the adapter with nullSafe() lets null be written
   * as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Bookmark?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("program")
    programAdapter.toJson(writer, value.program)
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.name("state")
    bookmarkStateAdapter.toJson(writer, value.state)
    writer.name("profileId")
    stringAdapter.toJson(writer, value.profileId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Bookmark)"
}
