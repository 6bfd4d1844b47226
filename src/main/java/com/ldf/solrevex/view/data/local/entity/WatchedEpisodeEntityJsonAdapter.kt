package com.ldf.solrevex.view.data.local.entity

import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Maps WatchedEpisodeEntity to and from a flat JSON object of 26 fixed keys. The nested
 * solrevexCategory, gender and obleno values go through the adapters Moshi supplies for their types.
 */
public class WatchedEpisodeEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WatchedEpisodeEntity>() {
  /**
   * The order of these 26 names is the contract for fromJson: selectName returns a name's position
   * in this list, so "id" comes back as 0 and "watchedPosition" as 3. Inserting or reordering a
   * name shifts every later branch in the when block, and each branch would then have to be
   * renumbered.
   */
  private val options: Options = Options.of("id", "mediaId", "profileId", "watchedPosition",
      "name", "description", "endDate", "programId", "durationInSeconds", "season", "number",
      "image", "itemType", "solrevexCategory", "displayMidRoll", "duration", "episodeKey", "gender",
      "image23", "imageSquared", "isSvod", "title", "videoUrl", "audioUrl", "subtitleUrl", "obleno")

  /**
   * One adapter instance serves every String property, not only id; every string branch in
   * fromJson and every string write in toJson goes through it.
   */
  @Suppress("UNCHECKED_CAST")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Only watchedPosition uses this adapter, so it is read and written as a JSON number rather than
   * a quoted string.
   */
  @Suppress("UNCHECKED_CAST")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "watchedPosition")

  /**
   * The same adapter also reads and writes "gender", since that property has the same
   * SolrevexCategoryEntity type.
   */
  @Suppress("UNCHECKED_CAST")
  private val solrevexCategoryEntityAdapter: JsonAdapter<SolrevexCategoryEntity> =
      moshi.adapter<SolrevexCategoryEntity>(SolrevexCategoryEntity::class.java, emptySet(),
      "solrevexCategory")

  /**
   * The obleno value is handed whole to whatever adapter Moshi resolves for Obleno, so its nested
   * shape is defined outside this class.
   */
  @Suppress("UNCHECKED_CAST")
  private val oblenoAdapter: JsonAdapter<Obleno> = moshi.adapter<Obleno>(Obleno::class.java,
      emptySet(), "obleno")

  /**
   * The capacity of 42 is only a sizing hint for the builder. The produced text is always
   * "GeneratedJsonAdapter(WatchedEpisodeEntity)".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WatchedEpisodeEntity").append(')') }

  /**
   * Every property starts as a nullable local so the loop can record which keys were seen. Two
   * failures are kept apart: a key present with a JSON null throws unexpectedNull right away
   * inside the loop, while a key never seen throws missingProperty only after the object is
   * closed. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): WatchedEpisodeEntity {
    var id: String? = null
    var mediaId: String? = null
    var profileId: String? = null
    var watchedPosition: Int? = null
    var name: String? = null
    var description: String? = null
    var endDate: String? = null
    var programId: String? = null
    var durationInSeconds: String? = null
    var season: String? = null
    var number: String? = null
    var image: String? = null
    var itemType: String? = null
    var solrevexCategory: SolrevexCategoryEntity? = null
    var displayMidRoll: String? = null
    var duration: String? = null
    var episodeKey: String? = null
    var gender: SolrevexCategoryEntity? = null
    var image23: String? = null
    var imageSquared: String? = null
    var isSvod: String? = null
    var title: String? = null
    var videoUrl: String? = null
    var audioUrl: String? = null
    var subtitleUrl: String? = null
    var obleno: Obleno? = null
    // The reader must be positioned at the start of an object. Any other token makes this call
    // fail before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, because each one is matched by name rather than by position
      // in the stream. For example, "season" maps to 9 whether it appears first or last.
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"id": null} fails here with an unexpectedNull error naming id. By
          // contrast, an object that lacks "id" entirely gets past the loop and fails later, in
          // the constructor call.
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          mediaId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mediaId", "mediaId", reader)
        }
        2 -> {
          profileId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("profileId", "profileId", reader)
        }
        3 -> {
          watchedPosition = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("watchedPosition", "watchedPosition", reader)
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("description", "description", reader)
        }
        6 -> {
          endDate = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("endDate", "endDate", reader)
        }
        7 -> {
          programId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("programId", "programId", reader)
        }
        8 -> {
          durationInSeconds = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("durationInSeconds", "durationInSeconds", reader)
        }
        9 -> {
          season = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("season", "season", reader)
        }
        10 -> {
          number = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("number", "number", reader)
        }
        11 -> {
          image = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("image", "image", reader)
        }
        12 -> {
          itemType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("itemType", "itemType", reader)
        }
        13 -> {
          // A null nested object is rejected just like a null string. Whatever non-null object
          // comes back is stored without further checks.
          solrevexCategory = solrevexCategoryEntityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("solrevexCategory", "solrevexCategory", reader)
        }
        14 -> {
          displayMidRoll = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("displayMidRoll", "displayMidRoll", reader)
        }
        15 -> {
          duration = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("duration", "duration", reader)
        }
        16 -> {
          episodeKey = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("episodeKey", "episodeKey", reader)
        }
        // The value is parsed as a SolrevexCategoryEntity, the same shape as solrevexCategory, not as a
        // string.
        17 -> {
          gender = solrevexCategoryEntityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("gender", "gender", reader)
        }
        18 -> {
          image23 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("image23", "image23", reader)
        }
        19 -> {
          imageSquared = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imageSquared", "imageSquared", reader)
        }
        20 -> {
          isSvod = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isSvod", "isSvod", reader)
        }
        21 -> {
          title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
        }
        22 -> {
          videoUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
        }
        23 -> {
          audioUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("audioUrl", "audioUrl", reader)
        }
        24 -> {
          subtitleUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("subtitleUrl", "subtitleUrl", reader)
        }
        25 -> {
          // This is the last known index. Any key outside the 26 names returns -1 and falls
          // through to the skip branch below.
          obleno = oblenoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("obleno", "obleno", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. Skipping only the name would leave the reader on the unknown
          // value, and the next hasNext or selectName call would then misread it.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace so the reader is left after the object. A caller reading an
    // enclosing array or object can then continue from the right place.
    reader.endObject()
    // The properties are checked in argument order, so when several keys are missing only the
    // first one in this list is reported. For example, an object that lacks both "name" and
    // "title" fails on name.
    return WatchedEpisodeEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
        watchedPosition = watchedPosition ?: throw Util.missingProperty("watchedPosition",
            "watchedPosition", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        programId = programId ?: throw Util.missingProperty("programId", "programId", reader),
        durationInSeconds = durationInSeconds ?: throw Util.missingProperty("durationInSeconds",
            "durationInSeconds", reader),
        season = season ?: throw Util.missingProperty("season", "season", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        itemType = itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
        solrevexCategory = solrevexCategory ?: throw Util.missingProperty("solrevexCategory",
            "solrevexCategory", reader),
        displayMidRoll = displayMidRoll ?: throw Util.missingProperty("displayMidRoll",
            "displayMidRoll", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        episodeKey = episodeKey ?: throw Util.missingProperty("episodeKey", "episodeKey", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        image23 = image23 ?: throw Util.missingProperty("image23", "image23", reader),
        imageSquared = imageSquared ?: throw Util.missingProperty("imageSquared", "imageSquared",
            reader),
        isSvod = isSvod ?: throw Util.missingProperty("isSvod", "isSvod", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        audioUrl = audioUrl ?: throw Util.missingProperty("audioUrl", "audioUrl", reader),
        subtitleUrl = subtitleUrl ?: throw Util.missingProperty("subtitleUrl", "subtitleUrl",
            reader),
        obleno = obleno ?: throw Util.missingProperty("obleno", "obleno", reader)
    )
  }

  /**
   * Null input is refused outright rather than written as a JSON null. Callers that need nulls
   * must wrap this adapter with nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, value: WatchedEpisodeEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Exactly 26 keys are written each time, in the same order as the options list, and none is
    // omitted. Output from this method therefore always carries every key that fromJson demands.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("mediaId")
    stringAdapter.toJson(writer, value.mediaId)
    writer.name("profileId")
    stringAdapter.toJson(writer, value.profileId)
    writer.name("watchedPosition")
    // watchedPosition is the only property emitted as a JSON number. The other scalar values go
    // out as strings, even ones such as season or isSvod.
    intAdapter.toJson(writer, value.watchedPosition)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("programId")
    stringAdapter.toJson(writer, value.programId)
    writer.name("durationInSeconds")
    stringAdapter.toJson(writer, value.durationInSeconds)
    writer.name("season")
    stringAdapter.toJson(writer, value.season)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("itemType")
    stringAdapter.toJson(writer, value.itemType)
    writer.name("solrevexCategory")
    // The category is written as a nested object by the shared SolrevexCategoryEntity adapter,
    // which is the same form fromJson expects back.
    solrevexCategoryEntityAdapter.toJson(writer, value.solrevexCategory)
    writer.name("displayMidRoll")
    stringAdapter.toJson(writer, value.displayMidRoll)
    writer.name("duration")
    stringAdapter.toJson(writer, value.duration)
    writer.name("episodeKey")
    stringAdapter.toJson(writer, value.episodeKey)
    writer.name("gender")
    // gender goes through the same adapter as solrevexCategory, so it comes out as a nested
    // object, not a string.
    solrevexCategoryEntityAdapter.toJson(writer, value.gender)
    writer.name("image23")
    stringAdapter.toJson(writer, value.image23)
    writer.name("imageSquared")
    stringAdapter.toJson(writer, value.imageSquared)
    writer.name("isSvod")
    stringAdapter.toJson(writer, value.isSvod)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("audioUrl")
    stringAdapter.toJson(writer, value.audioUrl)
    writer.name("subtitleUrl")
    stringAdapter.toJson(writer, value.subtitleUrl)
    writer.name("obleno")
    oblenoAdapter.toJson(writer, value.obleno)
    // This closes the object opened at the start of toJson. Every beginObject must be matched by
    // an endObject or the writer rejects the document when it is closed.
    writer.endObject()
  }
}
