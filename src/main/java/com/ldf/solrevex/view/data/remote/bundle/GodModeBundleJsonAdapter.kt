/*
 * Converts a GodModeBundle to and from a JSON object holding one integer key, godmode. toJson
 * writes that key through the Int adapter. fromJson scans the object, keeps the godmode value and
 * skips every other key, then builds the bundle only if a value was found.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class GodModeBundleJsonAdapter(moshi: Moshi) : JsonAdapter<GodModeBundle>() {
   /**
    * selectName matches each key against this list, returning 0 for godmode and -1 for any other
    * name.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("godmode")
   private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
       Int::class.java, emptySet(),
       "godmode"
   )

   override fun toJson(writer: JsonWriter, value_: GodModeBundle?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("godmode")
      integerAdapter.toJson(writer, value_.godmode)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(GodModeBundle)"
   }

   override fun fromJson(reader: JsonReader): GodModeBundle {
      var godmode: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // A JSON null throws at once rather than leaving godmode unset; a repeated key
               // keeps the last value read.
               godmode = integerAdapter.fromJson(reader) ?: throw unexpectedNull("godmode",
                  "godmode", reader)
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // An object lacking godmode, such as {}, throws a missing-property error here.
      return GodModeBundle(
         godmode = godmode ?: throw missingProperty("godmode", "godmode", reader)
      )
   }
}
