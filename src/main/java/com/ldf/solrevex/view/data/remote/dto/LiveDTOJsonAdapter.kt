/*
 * Converts between JSON objects and LiveDTO using Moshi's streaming reader and writer. fromJson
 * matches each key against the option list, keeps the values in locals and records in a bit mask
 * which optional keys appeared. After the object closes, it builds through the plain constructor
 * or through a cached mask-taking constructor. toJson hands each of the eleven properties to the
 * writer under its key, in option order. item_type is the only required key; the other ten are
 * nullable strings handled by one shared adapter.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LiveDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDTO>() {
  /**
   * Key order fixes the index that selectName returns, and index i is also the mask bit cleared
   * for that key, so any reordering must be matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "item_type",
    "name",
    "media_id",
    "description",
    "image",
    "image_1_1",
    "titre",
    "is_token",
    "base_url",
    "stream_path",
    "live_url",
  )


  private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "itemType")

  /**
   * One nullable adapter serves all ten optional keys; its name argument names only the first of
   * them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * Set by the first fromJson call that lacks an optional key; concurrent first calls may each do
   * the lookup, and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LiveDTO>? = null

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(LiveDTO)") }

  public override fun fromJson(reader: JsonReader): LiveDTO = reader.run {
    // All 32 bits start set; bit 0 (item_type) is never cleared, so it stays set on both paths.
    var mask0 = -1
    beginObject()
    var itemType0: String? = null
    var name0: String? = null
    var mediaId0: String? = null
    var description0: String? = null
    var image0: String? = null
    var imageSquared0: String? = null
    var title0: String? = null
    var isToken0: String? = null
    var baseUrl0: String? = null
    var streamPath0: String? = null
    var liveUrl0: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          itemType0 = itemTypeAdapter.fromJson(this)
          // An explicit JSON null for item_type fails here, while an absent key fails only when
          // the object is built.
          if (itemType0 == null) {
            throw Util.unexpectedNull("itemType", "item_type", this)
          }
        }
        1 -> {
          name0 = stringAdapter.fromJson(this)
          // Clearing bit 1 marks name as given even when its value is null; a repeated key
          // overwrites the value and clears the same bit again.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mediaId0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          imageSquared0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          title0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isToken0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          baseUrl0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          streamPath0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          liveUrl0 = stringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Keys not in the options (index -1) are skipped together with their whole value, nested
          // or not.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Every optional property that was read clears its bit; when all were present the
    // primary constructor is used, otherwise the defaults constructor fills in the rest.
    if (mask0 == 0xfffff801.toInt()) {
      // Reached when mask0 equals 0xfffff801, that is -1 with bits 1 to 10 cleared; the hex
      // literal exceeds the Int range, so toInt keeps its low 32 bits.
      return@run LiveDTO(
        itemType = itemType0 ?: throw Util.missingProperty("itemType", "item_type", this),
        name = name0,
        mediaId = mediaId0,
        description = description0,
        image = image0,
        imageSquared = imageSquared0,
        title = title0,
        isToken = isToken0,
        baseUrl = baseUrl0,
        streamPath = streamPath0,
        liveUrl = liveUrl0,
        )
    } else {
      val localConstructor = constructorRef ?: run {
        val constructor = LiveDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
      }
      // Bits still set tell the Kotlin defaults constructor which parameters take their declared
      // defaults; for example, if only name was read the mask is 0xfffffffd, leaving bits 2 to 10
      // set. The trailing null fills the marker parameter.
      return@run localConstructor.newInstance(
        itemType0 ?: throw Util.missingProperty("itemType", "item_type", this),
        name0,
        mediaId0,
        description0,
        image0,
        imageSquared0,
        title0,
        isToken0,
        baseUrl0,
        streamPath0,
        liveUrl0,
        mask0,
        null,
        )
    }
  }


  public override fun toJson(writer: JsonWriter, value_: LiveDTO?): Unit {
    // A null value is refused; wrapping the adapter with nullSafe() lets it write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("item_type")
      itemTypeAdapter.toJson(this, value_.itemType)
      name("name")
      stringAdapter.toJson(this, value_.name)
      name("media_id")
      stringAdapter.toJson(this, value_.mediaId)
      name("description")
      stringAdapter.toJson(this, value_.description)
      name("image")
      stringAdapter.toJson(this, value_.image)
      name("image_1_1")
      stringAdapter.toJson(this, value_.imageSquared)
      name("titre")
      stringAdapter.toJson(this, value_.title)
      name("is_token")
      stringAdapter.toJson(this, value_.isToken)
      name("base_url")
      stringAdapter.toJson(this, value_.baseUrl)
      name("stream_path")
      stringAdapter.toJson(this, value_.streamPath)
      name("live_url")
      stringAdapter.toJson(this, value_.liveUrl)
      endObject()
    }
  }
}
