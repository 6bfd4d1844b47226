/*
 * Reads and writes FindAddressResultDTO as a JSON object with a single "features" key. fromJson
 * walks the object's keys, hands the features value to a list adapter taken from the Moshi
 * instance, and skips every other key. It then picks a constructor from the mask: the plain
 * constructor when features was seen, otherwise a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes the same key back through the same list adapter.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [FindAddressResultDTO].
 */
public class FindAddressResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FindAddressResultDTO>() {
  /**
   * selectName returns index 0 for "features" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val nullableListOfNullableFeaturedAddressDTOAdapter:
      JsonAdapter<List<FeaturedAddressDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedAddressDTO::class.java),
      emptySet(),
      "features")

  /**
   * Set on the first decode that lacks "features". It is volatile so other threads see the cached
   * value; a race only means the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FindAddressResultDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FindAddressResultDTO)"

  override fun fromJson(reader: JsonReader): FindAddressResultDTO {
    var localFeatures: List<FeaturedAddressDTO>? = null
    // Bit 0 set means features was not read: -1 has every bit set, and -2 clears bit 0.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null lands here as null and still counts as present; a repeated key
          // overwrites the earlier value.
          localFeatures = nullableListOfNullableFeaturedAddressDTOAdapter.fromJson(reader)
          mask = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val __result = if (mask == -2) {
        FindAddressResultDTO(
            features = localFeatures
        )
    } else {
      // Absent fields: the synthetic constructor applies their defaults
      val localConstructorRef = constructorRef
      (if (localConstructorRef == null) {
        // Matched by the parameter types list, Int mask and marker; the null passed for the marker
        // argument is what that constructor expects.
        val constructor =
            FindAddressResultDTO::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
      } else {
        localConstructorRef
      }).newInstance(
          localFeatures,
          mask,
          null,
      )
    }
    return __result
  }

  override fun toJson(writer: JsonWriter, value_: FindAddressResultDTO?) {
    // A null DTO cannot be written here; callers that need it must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    nullableListOfNullableFeaturedAddressDTOAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
