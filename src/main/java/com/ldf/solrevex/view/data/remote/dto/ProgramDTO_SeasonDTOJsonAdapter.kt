/*
 * Reads and writes one SeasonDTO object, the element type of ProgramDTO.seasons, using the same
 * scheme as ProgramDTOJsonAdapter: match keys against options, keep the values in locals, clear
 * one mask bit per key found, then choose a constructor. Since every SeasonDTO field defaults to
 * null, both constructor paths yield the same values, and the mask only selects which path runs.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProgramDTO_SeasonDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgramDTO.SeasonDTO>() {
  private val options: Options = Options.of("program_code", "program_key", "program_name",
      "season", "is_svod")

  /**
   * Despite its name this is a nullable String adapter, so JSON nulls become null and never throw,
   * for all five keys.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "programCode")

  @Volatile
  private var constructorRef: Constructor<ProgramDTO.SeasonDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProgramDTO.SeasonDTO)"

  override fun fromJson(reader: JsonReader): ProgramDTO.SeasonDTO {
    var programCode: String? = null
    var programKey: String? = null
    var programName: String? = null
    var season: String? = null
    var isSVOD: String? = null
    // Bits 0 to 4 track program_code, program_key, program_name, season and is_svod, in options
    // order.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // programCode
            programCode = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            // programKey
            programKey = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            // programName
            programName = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            // season
            season = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            // isSVOD
            isSVOD = stringAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all five keys appeared are bits 0 to 4 all clear, giving 0xffffffe0.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters present, we can just invoke the constructor without creating an Array.
      return ProgramDTO.SeasonDTO(programCode = programCode, programKey = programKey,
          programName = programName, season = season, isSVOD = isSVOD)
    }
    // Example: an object holding only season clears bit 3, leaving 0xfffffff7, so this reflective
    // path runs and the four unseen fields take their null defaults; the constructor is cached in
    // constructorRef after the first lookup.
    val localConstructor: Constructor<ProgramDTO.SeasonDTO> = this.constructorRef ?:
        ProgramDTO.SeasonDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(programCode, programKey, programName, season,
        isSVOD, mask, null)
  }

  /**
   * Writes the five keys in options order; null fields are passed to the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, `value_`: ProgramDTO.SeasonDTO?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("program_code")
    stringAdapter.toJson(writer, `value_`.programCode)
    writer.name("program_key")
    stringAdapter.toJson(writer, `value_`.programKey)
    writer.name("program_name")
    stringAdapter.toJson(writer, `value_`.programName)
    writer.name("season")
    stringAdapter.toJson(writer, `value_`.season)
    writer.name("is_svod")
    stringAdapter.toJson(writer, `value_`.isSVOD)
    writer.endObject()
  }
}
