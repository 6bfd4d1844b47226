/*
 * Converts episode JSON objects to EpisodeDTO and back with Moshi, mapping the JSON keys onto the
 * Kotlin properties. The constructor asks the Moshi instance for one adapter per value type and
 * reuses it across all properties of that type, while nested program, category, links, media and
 * obleno objects go to their own adapters. fromJson records which optional keys it has seen in two
 * bit masks. When every key arrived it calls the primary constructor; otherwise it calls a
 * reflected default-filling constructor that is looked up once and cached. toJson writes all 34
 * keys in the same order as the read table.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class EpisodeDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodeDTO>() {
  /**
   * A key's position in this table is the index that selectName returns and the case number in
   * fromJson, which also fixes its mask bit, so inserting or reordering a key shifts every later
   * case and bit. Keys must match the JSON spelling exactly; for example, watchedposition is all
   * lower case while the Kotlin property is camelCase.
   */
  private val options: Options = Options.of("item_type", "media_id", "media_id_seriemere", "name",
      "title", "image", "image_2_3", "image_1_1", "clewon_serie", "is_svod", "season", "number",
      "total", "duration", "duration_in_seconds", "start", "end", "description", "mark",
      "episode_key", "program", "category", "gender", "target", "display_mid_roll", "video_orange",
      "sticker", "url_alias", "links", "videos", "audios", "watchedposition", "subtitle_url",
      "obleno")

  /**
   * Serves the two String properties whose null is rejected, itemType and watchedPosition.
   * fromJson applies that rule by turning a null result into unexpectedNull rather than leaving it
   * to the adapter.
   */
  private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "itemType")

  /**
   * Shared by every nullable String property. A key that is present with a JSON null yields null
   * and still clears its mask bit, so an explicit null replaces the Kotlin default instead of
   * falling back to it.
   */
  private val mediaIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "mediaId")

  private val programAdapter: JsonAdapter<EpisodeDTO.LiteProgramDTO?> =
      moshi.adapter<EpisodeDTO.LiteProgramDTO?>(EpisodeDTO.LiteProgramDTO::class.java, emptySet(),
      "program")

  /**
   * Shared by category, gender and target, which all hold the same nested type.
   */
  private val categoryAdapter: JsonAdapter<ContentDTO.CategoryDTO?> =
      moshi.adapter<ContentDTO.CategoryDTO?>(ContentDTO.CategoryDTO::class.java, emptySet(),
      "category")

  private val linksAdapter: JsonAdapter<EpisodeDTO.LinksDTO?> =
      moshi.adapter<EpisodeDTO.LinksDTO?>(EpisodeDTO.LinksDTO::class.java, emptySet(), "links")

  /**
   * Reads both videos and audios, which have the same nested type.
   */
  private val videosAdapter: JsonAdapter<EpisodeDTO.MediaDTO?> =
      moshi.adapter<EpisodeDTO.MediaDTO?>(EpisodeDTO.MediaDTO::class.java, emptySet(), "videos")

  /**
   * fromJson rejects a null obleno with unexpectedNull, in the same way as itemType.
   */
  private val oblenoAdapter: JsonAdapter<OblenoDTO> = moshi.adapter<OblenoDTO>(OblenoDTO::class.java,
      emptySet(), "obleno")

  /**
   * Empty until the first object that lacks some key, then reused for every later partial object.
   * Volatile lets other threads see the stored reference. Two threads racing here may each look
   * the constructor up, and the last one stored is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<EpisodeDTO>? = null

  /**
   * The capacity of 32 is the exact length of the result: 21 characters of prefix, 10 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("EpisodeDTO").append(')')
  }

  /**
   * Each recognised key's value goes into its local, and unknown keys are skipped. If a key
   * repeats, the later value overwrites the earlier one and its bit stays cleared. A missing
   * item_type throws missingProperty after the loop on both construction paths, while an explicit
   * null for item_type, watchedposition or obleno throws unexpectedNull at once.
   */
  override fun fromJson(reader: JsonReader): EpisodeDTO {
    // Parameter i maps to bit i%32 of mask(i/32), and its bit stays set while its value must come
    // from the Kotlin default. Bits 1–31 of mask0 cover mediaId through watchedPosition, and bits
    // 0–1 of mask1 cover subtitleUrl and obleno. Bit 0 of mask0 is never cleared because itemType
    // has no default.
    var mask0 = -1
    // Both masks start at -1, with every bit set, so an object that contains none of the optional
    // keys gives every optional property its default.
    var mask1 = -1
    // When a key never appears, its null here is only a placeholder: its bit is still set, so the
    // default-filling constructor uses the default instead.
    var itemType: String? = null
    var mediaId: String? = null
    var mediaIdMotherProgram: String? = null
    var name: String? = null
    var title: String? = null
    var image: String? = null
    var image23: String? = null
    var imageSquared: String? = null
    var clewonSerie: String? = null
    var isSvod: String? = null
    var season: String? = null
    var number: String? = null
    var total: String? = null
    var duration: String? = null
    var durationInSeconds: String? = null
    var start: String? = null
    var end: String? = null
    var description: String? = null
    var mark: String? = null
    var episodeKey: String? = null
    var program: EpisodeDTO.LiteProgramDTO? = null
    var category: ContentDTO.CategoryDTO? = null
    var gender: ContentDTO.CategoryDTO? = null
    var target: ContentDTO.CategoryDTO? = null
    var displayMidRoll: String? = null
    var videoOrange: String? = null
    var sticker: String? = null
    var urlAlias: String? = null
    var links: EpisodeDTO.LinksDTO? = null
    var videos: EpisodeDTO.MediaDTO? = null
    var audios: EpisodeDTO.MediaDTO? = null
    var watchedPosition: String? = null
    var subtitleUrl: String? = null
    var obleno: OblenoDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No mask bit changes here because itemType has no default; whether it was present is
        // checked by the null test when the object is built.
        0 -> itemType = itemTypeAdapter.fromJson(reader) ?: throw unexpectedNull("itemType",
            "item_type", reader)
        1 -> {
          mediaId = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          mediaIdMotherProgram = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          name = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          title = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          image = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          image23 = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          imageSquared = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          clewonSerie = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          isSvod = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          season = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          number = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          total = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          duration = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          durationInSeconds = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          start = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          end = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          description = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          mark = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          episodeKey = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          program = programAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          category = categoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          gender = categoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          target = categoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          displayMidRoll = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          videoOrange = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          sticker = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          urlAlias = mediaIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          links = linksAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          videos = videosAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          audios = videosAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          // Because this value is read and null-checked before the bit is cleared, a cleared bit
          // 31 proves it is non-null. 1 shl 31 is the sign bit, Int.MIN_VALUE.
          watchedPosition = itemTypeAdapter.fromJson(reader) ?: throw
              unexpectedNull("watchedPosition", "watchedposition", reader)
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          subtitleUrl = mediaIdAdapter.fromJson(reader)
          // Index 32 is the first key that no longer fits in mask0, so it uses bit 32 % 32 = 0 of
          // mask1.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          obleno = oblenoAdapter.fromJson(reader) ?: throw unexpectedNull("obleno", "obleno",
              reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace after hasNext reports no more names, leaving the reader
    // positioned after this object for the caller.
    reader.endObject()
    // Every optional property was present: the primary constructor can be used directly.
    if (mask0 == 0x00000001 && mask1 == 0xFFFFFFFC.toInt()) {
      // mask0 == 0x00000001 leaves only the itemType bit, and mask1 == 0xFFFFFFFC has bits 0 and 1
      // cleared. The casts on watchedPosition and obleno hold here because their bits are cleared
      // only after a non-null read.
      return EpisodeDTO(
        itemType = itemType ?: throw missingProperty("itemType", "item_type", reader),
        mediaId = mediaId,
        mediaIdMotherProgram = mediaIdMotherProgram,
        name = name,
        title = title,
        image = image,
        image23 = image23,
        imageSquared = imageSquared,
        clewonSerie = clewonSerie,
        isSvod = isSvod,
        season = season,
        number = number,
        total = total,
        duration = duration,
        durationInSeconds = durationInSeconds,
        start = start,
        end = end,
        description = description,
        mark = mark,
        episodeKey = episodeKey,
        program = program,
        category = category,
        gender = gender,
        target = target,
        displayMidRoll = displayMidRoll,
        videoOrange = videoOrange,
        sticker = sticker,
        urlAlias = urlAlias,
        links = links,
        videos = videos,
        audios = audios,
        watchedPosition = watchedPosition as String,
        subtitleUrl = subtitleUrl,
        obleno = obleno as OblenoDTO
      )
    } else {
      // Some properties are missing: the synthetic constructor fills in their defaults.
      val localConstructor = cachedConstructor
      val constructor: Constructor<EpisodeDTO>
      if (localConstructor == null) {
        // The argument list must match the class's default-filling constructor exactly: the 34
        // property types in declaration order, then two Int masks, because 34 properties need more
        // than 32 bits, then the marker type. Adding, removing or reordering a property means
        // changing this list, the options table, the cases and the newInstance arguments together.
        constructor = EpisodeDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, EpisodeDTO.LiteProgramDTO::class.java,
            ContentDTO.CategoryDTO::class.java, ContentDTO.CategoryDTO::class.java,
            ContentDTO.CategoryDTO::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, EpisodeDTO.LinksDTO::class.java,
            EpisodeDTO.MediaDTO::class.java, EpisodeDTO.MediaDTO::class.java, String::class.java,
            String::class.java, OblenoDTO::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Stored only after the lookup succeeds, so if getDeclaredConstructor throws, the next
        // partial object tries the lookup again.
        cachedConstructor = constructor
      } else {
        constructor = localConstructor
      }
      // Each property whose bit is still set receives its placeholder null, and the constructor
      // puts its default in its place; the trailing null fills the marker parameter. Example: JSON
      // with only item_type and obleno leaves mask0 at -1 and makes mask1 -1 and not 2 =
      // 0xFFFFFFFD, so every property except itemType and obleno takes its default, including
      // watchedPosition and subtitleUrl. An exception thrown inside the constructor reaches the
      // caller wrapped in InvocationTargetException.
      return constructor.newInstance(
          itemType ?: throw missingProperty("itemType", "item_type", reader),
          mediaId,
          mediaIdMotherProgram,
          name,
          title,
          image,
          image23,
          imageSquared,
          clewonSerie,
          isSvod,
          season,
          number,
          total,
          duration,
          durationInSeconds,
          start,
          end,
          description,
          mark,
          episodeKey,
          program,
          category,
          gender,
          target,
          displayMidRoll,
          videoOrange,
          sticker,
          urlAlias,
          links,
          videos,
          audios,
          watchedPosition,
          subtitleUrl,
          obleno,
          mask0,
          mask1,
          null)
    }
  }

  /**
   * Rejects a null value rather than writing it; callers that need null support wrap the adapter
   * with nullSafe. Otherwise writes each property under the key that fromJson reads it from, in
   * the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value: EpisodeDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_type")
    itemTypeAdapter.toJson(writer, value.itemType)
    writer.name("media_id")
    mediaIdAdapter.toJson(writer, value.mediaId)
    writer.name("media_id_seriemere")
    mediaIdAdapter.toJson(writer, value.mediaIdMotherProgram)
    writer.name("name")
    mediaIdAdapter.toJson(writer, value.name)
    writer.name("title")
    mediaIdAdapter.toJson(writer, value.title)
    writer.name("image")
    mediaIdAdapter.toJson(writer, value.image)
    writer.name("image_2_3")
    mediaIdAdapter.toJson(writer, value.image23)
    writer.name("image_1_1")
    mediaIdAdapter.toJson(writer, value.imageSquared)
    writer.name("clewon_serie")
    mediaIdAdapter.toJson(writer, value.clewonSerie)
    writer.name("is_svod")
    mediaIdAdapter.toJson(writer, value.isSvod)
    writer.name("season")
    mediaIdAdapter.toJson(writer, value.season)
    writer.name("number")
    mediaIdAdapter.toJson(writer, value.number)
    writer.name("total")
    mediaIdAdapter.toJson(writer, value.total)
    writer.name("duration")
    mediaIdAdapter.toJson(writer, value.duration)
    writer.name("duration_in_seconds")
    mediaIdAdapter.toJson(writer, value.durationInSeconds)
    writer.name("start")
    mediaIdAdapter.toJson(writer, value.start)
    writer.name("end")
    mediaIdAdapter.toJson(writer, value.end)
    writer.name("description")
    mediaIdAdapter.toJson(writer, value.description)
    writer.name("mark")
    mediaIdAdapter.toJson(writer, value.mark)
    writer.name("episode_key")
    mediaIdAdapter.toJson(writer, value.episodeKey)
    writer.name("program")
    programAdapter.toJson(writer, value.program)
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("gender")
    categoryAdapter.toJson(writer, value.gender)
    writer.name("target")
    categoryAdapter.toJson(writer, value.target)
    writer.name("display_mid_roll")
    mediaIdAdapter.toJson(writer, value.displayMidRoll)
    writer.name("video_orange")
    mediaIdAdapter.toJson(writer, value.videoOrange)
    writer.name("sticker")
    mediaIdAdapter.toJson(writer, value.sticker)
    writer.name("url_alias")
    mediaIdAdapter.toJson(writer, value.urlAlias)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.name("videos")
    videosAdapter.toJson(writer, value.videos)
    writer.name("audios")
    videosAdapter.toJson(writer, value.audios)
    writer.name("watchedposition")
    // Written through the same adapter as itemType, matching the way fromJson reads it.
    itemTypeAdapter.toJson(writer, value.watchedPosition)
    writer.name("subtitle_url")
    mediaIdAdapter.toJson(writer, value.subtitleUrl)
    writer.name("obleno")
    oblenoAdapter.toJson(writer, value.obleno)
    writer.endObject()
  }
}
