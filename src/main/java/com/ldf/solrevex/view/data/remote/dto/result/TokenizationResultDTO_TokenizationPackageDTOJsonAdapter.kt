/*
 * Maps TokenizationPackageDTO to and from a JSON object with "filename", "originalFilename" and
 * "url". All three are nullable strings handled by one shared String adapter. Keys may come in any
 * order, and unknown ones are skipped. When all three keys appear, the DTO is built directly. When
 * any key is missing, the bitmask of absent keys goes to a cached reflective constructor, so those
 * fields take their declared defaults.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.result.TokenizationResultDTO.TokenizationPackageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenizationResultDTO_TokenizationPackageDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TokenizationPackageDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filename", "originalFilename", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "filename")

  @Volatile
  private var constructorRef: Constructor<TokenizationPackageDTO>? = null

  public override fun toString(): String =
      buildString(66) { append("GeneratedJsonAdapter(TokenizationResultDTO.TokenizationPackageDTO)") }

  public override fun fromJson(reader: JsonReader): TokenizationPackageDTO {
    var filename: String? = null
    var originalFilename: String? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          filename = stringAdapter.fromJson(reader)
          // Bits 0, 1 and 2 stand for filename, originalFilename and url. A key counts as present
          // even if its value is JSON null.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          originalFilename = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys present, -1 and ~1 and ~2 and ~4 gives -8. If only url is missing, mask0
    // stays -4 with bit 2 set, so url gets its default.
    if (mask0 == -8) {
      return TokenizationPackageDTO(
        filename = filename,
        originalFilename = originalFilename,
        url = url,
      )
    }
    // Absent fields fall back to the constructor's default values.
    val localConstructor: Constructor<TokenizationPackageDTO> = this.constructorRef
        ?: TokenizationPackageDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(filename, originalFilename, url, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TokenizationPackageDTO?) {
    // Only non-null DTOs are accepted, and every field is still passed to the String adapter.
    // Whether a null field's name appears in the output depends on the writer's serializeNulls
    // setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("originalFilename")
    stringAdapter.toJson(writer, value_.originalFilename)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
