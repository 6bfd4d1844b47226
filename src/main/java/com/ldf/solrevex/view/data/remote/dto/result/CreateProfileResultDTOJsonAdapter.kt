/*
 * Converts CreateProfileResultDTO to and from a JSON object with the keys user_id and profiles.
 * The user id goes through Moshi's String adapter. The profiles array goes through a list adapter
 * whose elements Moshi converts as ProfileDTO. fromJson tracks the keys it sees in a bit mask: it
 * calls the direct constructor when both keys appear and the reflective defaults constructor
 * otherwise. toJson writes both keys.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.ProfileDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateProfileResultDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateProfileResultDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "profiles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "userId")

  /**
   * MutableList::class.java is java.util.List, which matches the List parameter type that the
   * reflective constructor lookup also uses.
   */
  private val profilesAdapter: JsonAdapter<List<ProfileDTO>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ProfileDTO::class.java),
      emptySet(), "profiles")

  @Volatile
  private var constructorRef: Constructor<CreateProfileResultDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CreateProfileResultDTO"})"

  override fun fromJson(reader: JsonReader): CreateProfileResultDTO {
    var userId: String? = null
    var profiles: List<ProfileDTO>? = null
    // Starts with every bit set; reading user_id clears bit 0 and reading profiles clears bit 1.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // user_id
          userId = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          // profiles
          profiles = profilesAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"user_id":"a"} leaves 0xfffffffd, not 0xfffffffc, so profiles takes its default
    // through the reflective path. An empty profiles array still clears bit 1 and gives an empty
    // list rather than the default.
    if (`mask0` == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateProfileResultDTO(
          userId,
          profiles
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreateProfileResultDTO> = this.constructorRef ?:
          CreateProfileResultDTO::class.java.getDeclaredConstructor(String::class.java,
          MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: userId, profiles, the mask, then null for the
      // marker.
      return localConstructor.newInstance(
          userId,
          profiles,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateProfileResultDTO?) {
    // A null DTO throws here; wrap the adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("profiles")
    profilesAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }
}
