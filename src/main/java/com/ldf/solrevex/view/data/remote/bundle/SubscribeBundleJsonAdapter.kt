/*
 * Converts a SubscribeBundle to and from a JSON object with the string keys origin and receipt.
 * toJson writes both keys, origin first. fromJson reads them in any order and skips unknown keys.
 * It throws if either key is missing or holds null.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SubscribeBundleJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeBundle>() {
   /**
    * The order in this list fixes the when branches: 0 is origin and 1 is receipt.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("origin", "receipt")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "origin")

   override fun toJson(writer: JsonWriter, value_: SubscribeBundle?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("origin")
      stringAdapter.toJson(writer, value_.origin)
      writer.name("receipt")
      stringAdapter.toJson(writer, value_.receipt)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(SubscribeBundle)"
   }

   override fun fromJson(reader: JsonReader): SubscribeBundle {
      var origin: String? = null
      var receipt: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // An explicit JSON null fails here at once, while an absent key fails only after
               // the object is closed.
               origin = stringAdapter.fromJson(reader) ?: throw unexpectedNull("origin", "origin",
                  reader)
            }
            1 -> {
               receipt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("receipt",
                  "receipt", reader)
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // For {"origin":"x"} the loop ends with receipt null, so construction throws missingProperty
      // for receipt.
      return SubscribeBundle(
         origin = origin ?: throw missingProperty("origin", "origin", reader),
         receipt = receipt ?: throw missingProperty("receipt", "receipt", reader)
      )
   }
}
