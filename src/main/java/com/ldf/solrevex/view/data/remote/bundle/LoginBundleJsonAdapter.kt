/*
 * Converts a LoginBundle to and from a JSON object with the string keys login and password. toJson
 * always writes both keys, login first. fromJson accepts them in any order and ignores unknown
 * keys. It fails unless both keys are present and non-null.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LoginBundleJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBundle>() {
   private val options: JsonReader.Options = JsonReader.Options.of("login", "password")
   /**
    * One String adapter serves both fields; the name passed is only the first field's.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "login")

   override fun toJson(writer: JsonWriter, value_: LoginBundle?) {
      // Null bundles are refused here; callers that need them wrap the adapter with nullSafe().
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("login")
      stringAdapter.toJson(writer, value_.login)
      writer.name("password")
      stringAdapter.toJson(writer, value_.password)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(LoginBundle)"
   }

   override fun fromJson(reader: JsonReader): LoginBundle {
      var login: String? = null
      var password: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               login = stringAdapter.fromJson(reader) ?: throw unexpectedNull("login", "login",
                  reader)
            }
            1 -> {
               password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                  "password", reader)
            }
            -1 -> {
               // An unknown key gives -1; skipping both its name and its value leaves the reader
               // on the next key.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // For {"login":"a"} the loop ends with password still null, so this throws missingProperty
      // for password.
      return LoginBundle(
         login = login ?: throw missingProperty("login", "login", reader),
         password = password ?: throw missingProperty("password", "password", reader)
      )
   }
}
