/*
 * Reads and writes WatchTimeBundle as a JSON object whose seven keys, mon through sun, each hold
 * an integer, all going through one Int adapter. fromJson requires every key: a JSON null fails on
 * the spot, and an absent key fails after endObject, before the constructor runs. toJson emits the
 * seven keys in the fixed order mon to sun, whatever order they were read in.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class WatchTimeBundleJsonAdapter(moshi: Moshi) : JsonAdapter<WatchTimeBundle>() {
  /**
   * The index each name has here picks its branch in fromJson, from 0 for mon to 6 for sun, so the
   * two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mon", "tue", "wed", "thu", "fri",
      "sat", "sun")

  /**
   * Built for Int::class.java, the primitive type, because every field is required; one instance
   * serves all seven keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "mon")

  public override fun toString(): String = "GeneratedJsonAdapter(WatchTimeBundle)"

  public override fun fromJson(reader: JsonReader): WatchTimeBundle {
    var mon: Int? = null
    var tue: Int? = null
    var wed: Int? = null
    var thu: Int? = null
    var fri: Int? = null
    var sat: Int? = null
    var sun: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Example: an object with "mon": 30 sets mon to 30, and a second mon key later in the
          // same object overwrites it.
          mon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mon", "mon", reader)
        }
        1 -> {
          tue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tue", "tue", reader)
        }
        2 -> {
          wed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wed", "wed", reader)
        }
        3 -> {
          thu = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thu", "thu", reader)
        }
        4 -> {
          fri = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fri", "fri", reader)
        }
        5 -> {
          sat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sat", "sat", reader)
        }
        6 -> {
          sun = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sun", "sun", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as "total" are skipped along with their whole value, even a nested
          // object or array, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WatchTimeBundle(
        mon = mon ?: throw Util.missingProperty("mon", "mon", reader),
        tue = tue ?: throw Util.missingProperty("tue", "tue", reader),
        wed = wed ?: throw Util.missingProperty("wed", "wed", reader),
        thu = thu ?: throw Util.missingProperty("thu", "thu", reader),
        fri = fri ?: throw Util.missingProperty("fri", "fri", reader),
        sat = sat ?: throw Util.missingProperty("sat", "sat", reader),
        sun = sun ?: throw Util.missingProperty("sun", "sun", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WatchTimeBundle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mon")
    intAdapter.toJson(writer, value_.mon)
    writer.name("tue")
    intAdapter.toJson(writer, value_.tue)
    writer.name("wed")
    intAdapter.toJson(writer, value_.wed)
    writer.name("thu")
    intAdapter.toJson(writer, value_.thu)
    writer.name("fri")
    intAdapter.toJson(writer, value_.fri)
    writer.name("sat")
    intAdapter.toJson(writer, value_.sat)
    writer.name("sun")
    intAdapter.toJson(writer, value_.sun)
    writer.endObject()
  }
}
