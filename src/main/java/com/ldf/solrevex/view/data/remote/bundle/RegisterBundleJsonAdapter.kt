/*
 * Converts a RegisterBundle to and from a JSON object of six string keys, and toJson writes all
 * six, defaults included. fromJson reads every known key into a local and records in a bitmask
 * which of the three defaulted keys appeared. When all three appeared it calls the plain
 * constructor. Otherwise it uses Kotlin's defaults constructor, looked up once by reflection and
 * cached, so absent keys get their declared values.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class RegisterBundleJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterBundle>() {
   /**
    * Indices 0 to 5 follow constructor parameter order, so the bit cleared for index n is bit n.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "username", "cgu", "cookies", "parent")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "email")

   /**
    * Volatile so a constructor cached by one thread is visible to others; until it is set, each
    * call that needs defaults repeats the reflective lookup.
    */
   @Volatile
   private var constructorCache: Constructor<RegisterBundle>? = null

   override fun toJson(writer: JsonWriter, value_: RegisterBundle?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("email")
      stringAdapter.toJson(writer, value_.email)
      writer.name("password")
      stringAdapter.toJson(writer, value_.password)
      writer.name("username")
      stringAdapter.toJson(writer, value_.username)
      writer.name("cgu")
      stringAdapter.toJson(writer, value_.cgu)
      writer.name("cookies")
      stringAdapter.toJson(writer, value_.cookies)
      writer.name("parent")
      stringAdapter.toJson(writer, value_.parent)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(RegisterBundle)"
   }

   override fun fromJson(reader: JsonReader): RegisterBundle {
      // The required fields email, password and username get no mask bit; their absence is caught
      // only when the bundle is built.
      var email: String? = null
      var password: String? = null
      var username: String? = null
      var cgu: String? = null
      var cookies: String? = null
      var parent: String? = null
      // Each cleared bit marks a defaulted parameter that was present in the JSON
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
            }
            1 -> {
               password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                  "password", reader)
            }
            2 -> {
               username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username",
                  "username", reader)
            }
            3 -> {
               cgu = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cgu", "cgu", reader)
               // Clears bit 3, the position of cgu; with only cgu read, mask becomes 0xfffffff7.
               mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
               cookies = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cookies",
                  "cookies", reader)
               mask = mask and 0xffffffef.toInt()
            }
            5 -> {
               parent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("parent", "parent",
                  reader)
               mask = mask and 0xffffffdf.toInt()
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so this holds only when cgu, cookies and
      // parent were all read, and the casts cannot meet null.
      if (mask == 0xffffffc7.toInt()){
         return RegisterBundle(
            email = email ?: throw missingProperty("email", "email", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            username = username ?: throw missingProperty("username", "username", reader),
            cgu = cgu as String,
            cookies = cookies as String,
            parent = parent as String
         )
      } else {
         // Example: with only cgu given, mask is 0xfffffff7, so bits 4 and 5 stay set and this
         // path lets the constructor fill cookies and parent with "1".
         val localConstructor = constructorCache
         val _constructor: Constructor<RegisterBundle>
         if (localConstructor == null) {
            // The signature is the six parameters, then the Int mask and the marker type taken by
            // Kotlin's defaults constructor; each set bit selects that parameter's declared
            // default.
            val constructorAccess = RegisterBundle::class.java.getDeclaredConstructor(String::class.java,
               String::class.java,
               String::class.java, String::class.java, String::class.java, String::class.java,
               Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
            )

            this.constructorCache = constructorAccess
            _constructor = constructorAccess
         } else {
            _constructor = localConstructor
         }
         // cgu, cookies and parent are null exactly when their bits are set, so the defaults
         // replace them; the final null fills the marker slot.
         return _constructor.newInstance(
            email ?: throw missingProperty("email", "email", reader),
            password ?: throw missingProperty("password", "password", reader),
            username ?: throw missingProperty("username", "username", reader),
            cgu,
            cookies,
            parent,
            mask, null
         )
      }
   }
}
