/*
 * Converts Avatar to and from JSON with Moshi, with extra handling for the four parameters it
 * treats as having defaults: drawableRes, startColorRes, endColorRes and categoryId. fromJson
 * records in a bit mask which of those four were present. When all four were present, it calls the
 * primary constructor. Otherwise it calls the synthetic defaults constructor, which it finds by
 * reflection and caches in constructorRef, and passes the mask so that Kotlin supplies the missing
 * values. The required strings throw if they are absent or null, and toJson writes all eight
 * fields in a fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.ldf.gulli.view.domain.model.Avatar
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AvatarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Avatar>() {
  private val options: Options = Options.of("id", "imageUrl", "drawableRes", "startColor",
      "endColor", "startColorRes", "endColorRes", "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Unlike the string adapter, this one lets an explicit JSON null through, so the three resource
   * ints may be null in the result.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "drawableRes")

  /**
   * Caches the reflective lookup of the constructor whose trailing Int mask and marker parameters
   * select defaults; a concurrent first call may look it up twice, and whichever result is stored
   * last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Avatar>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Avatar").append(')') }

  public override fun fromJson(reader: JsonReader): Avatar {
    var id: String? = null
    var imageUrl: String? = null
    var drawableRes: Int? = null
    var startColor: String? = null
    var endColor: String? = null
    var startColorRes: Int? = null
    var endColorRes: Int? = null
    var categoryId: String? = null
    // A cleared bit marks a parameter with a default value that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        2 -> {
          // The bit is cleared even when the value read is null, so an explicit null is passed
          // through and the default is not used.
          drawableRes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> startColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startColor",
            "startColor", reader)
        4 -> endColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endColor",
            "endColor", reader)
        5 -> {
          startColorRes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          endColorRes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          // categoryId has a default but still rejects an explicit null; only its absence leaves
          // bit 7 set.
          categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "categoryId", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cleared bits are 2, 5, 6 and 7, worth 4+32+64+128=228, so the mask -1 becomes -229 only
    // when all four defaulted fields appeared; for example, if only drawableRes was missing, the
    // mask is -225 and the reflective path runs.
    if (mask0 == -229) {
      // Every parameter with a default value was read, so call the constructor directly
      return Avatar(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          drawableRes = drawableRes,
          startColor = startColor ?: throw Util.missingProperty("startColor", "startColor", reader),
          endColor = endColor ?: throw Util.missingProperty("endColor", "endColor", reader),
          startColorRes = startColorRes,
          endColorRes = endColorRes,
          categoryId = categoryId as String
      )
    }
    // Otherwise the synthetic constructor fills in the missing defaults
    val localConstructor: Constructor<Avatar> = this.constructorRef
        ?: Avatar::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The required strings still throw missingProperty before the call. The mask tells the
    // constructor which arguments to replace with defaults, and the trailing null fills the marker
    // slot. A null categoryId reaches this point only when it was absent, and its set bit then
    // makes Kotlin substitute the default.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        drawableRes,
        startColor ?: throw Util.missingProperty("startColor", "startColor", reader),
        endColor ?: throw Util.missingProperty("endColor", "endColor", reader),
        startColorRes,
        endColorRes,
        categoryId,
        mask0,
        null
    )
  }

  /**
   * Every field is written, including those filled by defaults on input, so the output always
   * carries all eight names.
   */
  public override fun toJson(writer: JsonWriter, value_: Avatar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("drawableRes")
    nullableIntAdapter.toJson(writer, value_.drawableRes)
    writer.name("startColor")
    stringAdapter.toJson(writer, value_.startColor)
    writer.name("endColor")
    stringAdapter.toJson(writer, value_.endColor)
    writer.name("startColorRes")
    nullableIntAdapter.toJson(writer, value_.startColorRes)
    writer.name("endColorRes")
    nullableIntAdapter.toJson(writer, value_.endColorRes)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }
}
