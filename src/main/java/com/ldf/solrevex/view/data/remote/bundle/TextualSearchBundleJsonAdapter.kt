/*
 * Converts a TextualSearchBundle to and from a JSON object with one string key, text. toJson
 * writes that key alone. fromJson skips any other key and requires text to be present and
 * non-null.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TextualSearchBundleJsonAdapter(moshi: Moshi) : JsonAdapter<TextualSearchBundle>() {
   /**
    * selectName returns 0 for text and -1 for any other key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("text")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "text")

   override fun toJson(writer: JsonWriter, value_: TextualSearchBundle?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("text")
      stringAdapter.toJson(writer, value_.text)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(TextualSearchBundle)"
   }

   override fun fromJson(reader: JsonReader): TextualSearchBundle {
      var text: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // A null value throws; a repeated text key overwrites the earlier value.
               text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // An empty object {} reaches here with text still null and throws missingProperty.
      return TextualSearchBundle(
         text = text ?: throw missingProperty("text", "text", reader)
      )
   }
}
