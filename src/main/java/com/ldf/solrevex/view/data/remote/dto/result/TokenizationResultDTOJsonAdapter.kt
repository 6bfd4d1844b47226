/*
 * Reads and writes TokenizationResultDTO as a JSON object with "id" and "package", and hands the
 * nested object to the TokenizationPackageDTO adapter obtained from Moshi. fromJson clears one bit
 * of a mask for each key it sees. It uses the plain constructor only when both keys appeared;
 * otherwise it uses a cached reflective constructor that applies defaults for the missing ones.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.result.TokenizationResultDTO.TokenizationPackageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenizationResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TokenizationResultDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "package")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val pkgAdapter: JsonAdapter<TokenizationPackageDTO?> =
      moshi.adapter<TokenizationPackageDTO?>(TokenizationPackageDTO::class.java, emptySet(), "pkg")

  @Volatile
  private var constructorRef: Constructor<TokenizationResultDTO>? = null

  public override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(TokenizationResultDTO)") }

  public override fun fromJson(reader: JsonReader): TokenizationResultDTO {
    var id: String? = null
    var pkg: TokenizationPackageDTO? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // Bit 0 stands for id and bit 1 for pkg, and a bit still set means that parameter takes
          // its default. A JSON null value still clears the bit.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          pkg = pkgAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 of -1 gives -4, which means both keys appeared. If only "id" is
    // present, mask0 is -2, so the reflective path fills pkg with its default.
    if (mask0 == -4) {
      return TokenizationResultDTO(
        id = id,
        pkg = pkg,
      )
    }
    // Absent fields fall back to the constructor's default values.
    val localConstructor: Constructor<TokenizationResultDTO> = this.constructorRef
        ?: TokenizationResultDTO::class.java.getDeclaredConstructor(String::class.java,
            TokenizationPackageDTO::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor is looked up once and stored in constructorRef. mask0 selects which
    // parameters get defaults, and the trailing null fills the marker slot.
    return localConstructor.newInstance(id, pkg, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TokenizationResultDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("package")
    pkgAdapter.toJson(writer, value_.pkg)
    writer.endObject()
  }
}
