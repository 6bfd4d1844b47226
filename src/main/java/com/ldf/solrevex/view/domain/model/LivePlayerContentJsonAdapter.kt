/*
 * Converts LivePlayerContent to and from a JSON object with one required "live" key, handing the
 * nested value to whichever adapter Moshi supplies for Live.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LivePlayerContentJsonAdapter(moshi: Moshi) : JsonAdapter<LivePlayerContent>() {
  private val options: Options = Options.of("live")

  private val liveAdapter: JsonAdapter<Live> = moshi.adapter<Live>(Live::class.java, emptySet(), "live")

  override fun toJson(writer: JsonWriter, value_: LivePlayerContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("live")
    liveAdapter.toJson(writer, value_.live)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LivePlayerContent {
    var live_: Live? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "live" and -1 for any other key; other keys are skipped along
      // with their values, so unknown fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          live_ = liveAdapter.fromJson(reader) ?: throw unexpectedNull("live", "live", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for "live" fails as soon as it is read, while an absent key fails only after the
    // whole object has been consumed.
    return LivePlayerContent(
        live = live_ ?: throw missingProperty("live", "live", reader))
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LivePlayerContent").append(')')
  }
}
