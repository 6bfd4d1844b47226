/*
 * Reads and writes ConfigTopicsPlugin as a JSON object with four keys. fromJson accepts the keys
 * in any order and clears one bit of a mask for each key it reads. It then calls the primary
 * constructor when all four were read, or the Kotlin default-arguments constructor with the mask
 * so that missing properties take their declared defaults. That constructor is looked up by
 * reflection and cached. toJson always writes all four keys.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.topics2.TopicsCacheType

class ConfigTopicsPluginJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigTopicsPlugin>() {
  /**
   * The index of each name matches a branch of the when in fromJson, from 0 to 3.
   */
  private val options: Options = Options.of("enabled", "shouldRecordObservation",
      "sessionLifetime", "cacheType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "sessionLifetime")

  private val cacheTypeAdapter: JsonAdapter<TopicsCacheType> =
      moshi.adapter(TopicsCacheType::class.java, emptySet(), "cacheType")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigTopicsPlugin>? = null

  override fun fromJson(reader: JsonReader): ConfigTopicsPlugin {
    // Every bit starts set. enabled clears bit 0, shouldRecordObservation bit 1, sessionLifetime
    // bit 2 and cacheType bit 3, and any bit still set means use the default.
    var mask = -1
    var enabled = false
    // These starting values matter only when their key is read; otherwise the constructor puts in
    // the declared default.
    var shouldRecordObservation = false
    var sessionLifetime = 0L
    var _cacheType : TopicsCacheType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          shouldRecordObservation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shouldRecordObservation", "shouldRecordObservation", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          sessionLifetime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionLifetime",
              "sessionLifetime", reader)
          mask = mask and 4.inv()
        }
        3 -> {
            _cacheType = cacheTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cacheType",
                "cacheType", reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // all four properties present: the primary constructor can be used directly
    var result = if (mask == 0xFFFFFFF0.toInt()) {
      ConfigTopicsPlugin(
        enabled = enabled,
        shouldRecordObservation = shouldRecordObservation,
        sessionLifetime = sessionLifetime,
        cacheType = _cacheType as TopicsCacheType
      )
    } else {
      val localConstructor: Constructor<ConfigTopicsPlugin> = constructorRef ?:
      ConfigTopicsPlugin::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
          Long::class.java, TopicsCacheType::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          enabled,
          shouldRecordObservation,
          sessionLifetime,
          _cacheType,
          mask,
          null
          )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ConfigTopicsPlugin?) {
    if (value == null) {
      // Writing a null needs the adapter wrapped in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("shouldRecordObservation")
    booleanAdapter.toJson(writer, value.shouldRecordObservation)
    writer.name("sessionLifetime")
    longAdapter.toJson(writer, value.sessionLifetime)
    writer.name("cacheType")
    cacheTypeAdapter.toJson(writer, value.cacheType)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConfigTopicsPlugin").append(')')
    }
}
