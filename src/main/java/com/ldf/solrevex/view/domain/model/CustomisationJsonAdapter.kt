/*
 * Reads and writes Customisation as a JSON object with eight required fields: two string lists,
 * four strings and two booleans. Three delegate adapters are obtained once from Moshi at
 * construction and are shared by fields of the same type. fromJson matches each key to an index in
 * options, stores its value in a nullable local and skips unknown keys. After endObject it builds
 * Customisation only if every field was set. toJson writes all eight keys in the same order as
 * options.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomisationJsonAdapter(moshi: Moshi) : JsonAdapter<Customisation>() {

  /**
   * selectName returns an index into this list, so this order fixes the numbers of the when
   * branches in fromJson, from excluded as 0 through themeColor as 7.
   */
  private val options: Options = Options.of("excluded", "included", "avatar", "godModeEnabled",
      "ageView", "tousModeEnabled", "theme", "themeColor")

  /**
   * Serves both excluded and included; "excluded" is only the name under which it was requested.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(),
          "excluded"
      )

  /**
   * Shared by avatar, ageView, theme and themeColor.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(
          String::class.java,
          emptySet(),
          "avatar"
      )

  /**
   * Requested for the primitive boolean type and reused for both godModeEnabled and
   * tousModeEnabled.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(
          Boolean::class.javaPrimitiveType,
          emptySet(),
          "godModeEnabled"
      )

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Customisation").append(')') }

  override fun fromJson(reader: JsonReader): Customisation {
    var excluded: List<String>? = null
    var included: List<String>? = null
    var avatar: String? = null
    var godModeEnabled: Boolean? = null
    var ageView: String? = null
    var tousModeEnabled: Boolean? = null
    var theme: String? = null
    var themeColor: String? = null
    reader.beginObject()
    // Each pass reads one name and its value; a key repeated in the input overwrites the earlier
    // value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          excluded = listOfStringAdapter.fromJson(reader)
          // An explicit JSON null fails at once with unexpectedNull, which is separate from a
          // missing key; a missing key fails only after the loop.
          if (excluded == null) {
            throw unexpectedNull("excluded", "excluded", reader)
          }
        }
        1 -> {
          included = listOfStringAdapter.fromJson(reader)
          if (included == null) {
            throw unexpectedNull("included", "included", reader)
          }
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw unexpectedNull("avatar", "avatar", reader)
          }
        }
        3 -> {
          godModeEnabled = booleanAdapter.fromJson(reader)
          if (godModeEnabled == null) {
            throw unexpectedNull("godModeEnabled", "godModeEnabled", reader)
          }
        }
        4 -> {
          ageView = stringAdapter.fromJson(reader)
          if (ageView == null) {
            throw unexpectedNull("ageView", "ageView", reader)
          }
        }
        5 -> {
          tousModeEnabled = booleanAdapter.fromJson(reader)
          if (tousModeEnabled == null) {
            throw unexpectedNull("tousModeEnabled", "tousModeEnabled", reader)
          }
        }
        6 -> {
          theme = stringAdapter.fromJson(reader)
          if (theme == null) {
            throw unexpectedNull("theme", "theme", reader)
          }
        }
        7 -> {
          themeColor = stringAdapter.fromJson(reader)
          if (themeColor == null) {
            throw unexpectedNull("themeColor", "themeColor", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in parameter order, so when several keys are missing the error names
    // the first of them, for example excluded before avatar.
    return Customisation(
        excluded = excluded ?: throw missingProperty("excluded", "excluded", reader),
        included = included ?: throw missingProperty("included", "included", reader),
        avatar = avatar ?: throw missingProperty("avatar", "avatar", reader),
        godModeEnabled = godModeEnabled ?: throw missingProperty("godModeEnabled", "godModeEnabled", reader),
        ageView = ageView ?: throw missingProperty("ageView", "ageView", reader),
        tousModeEnabled = tousModeEnabled ?: throw missingProperty("tousModeEnabled", "tousModeEnabled", reader),
        theme = theme ?: throw missingProperty("theme", "theme", reader),
        themeColor = themeColor ?: throw missingProperty("themeColor", "themeColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Customisation?) {
    // Null input throws rather than writing a JSON null; wrap the adapter with nullSafe() to allow
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and every field is always emitted, including
    // empty lists.
    writer.beginObject()
    writer.name("excluded")
    listOfStringAdapter.toJson(writer, value_.excluded)
    writer.name("included")
    listOfStringAdapter.toJson(writer, value_.included)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("godModeEnabled")
    booleanAdapter.toJson(writer, value_.godModeEnabled)
    writer.name("ageView")
    stringAdapter.toJson(writer, value_.ageView)
    writer.name("tousModeEnabled")
    booleanAdapter.toJson(writer, value_.tousModeEnabled)
    writer.name("theme")
    stringAdapter.toJson(writer, value_.theme)
    writer.name("themeColor")
    stringAdapter.toJson(writer, value_.themeColor)
    writer.endObject()
  }
}
