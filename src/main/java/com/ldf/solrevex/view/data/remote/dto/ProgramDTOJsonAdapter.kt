/*
 * Converts ProgramDTO to and from JSON by walking a Moshi JsonReader and JsonWriter key by key.
 * fromJson matches each key against the options table, stores the value in a local and clears that
 * key's bit in an Int mask. Once the object is closed, the mask decides whether to call the
 * primary constructor directly or a reflective constructor that fills in Kotlin default arguments
 * for the keys that never appeared. toJson writes every property back under its JSON key in the
 * same order. The nested seasons and context lists go through list adapters obtained from the
 * Moshi instance passed in.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProgramDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgramDTO>() {
  /**
   * The index positions here are the values selectName returns in fromJson, and they also fix the
   * mask bit for each key (index n clears bit n), so reordering or inserting a name requires the
   * when branches and mask constants to move with it.
   */
  private val options: Options = Options.of("item_type", "class_identifier",
      "id", "clewon_serie", "name", "image_2_3", "image_4_3", "image_1_1",
      "image_patate", "description", "publication_date_end", "publication_date_start",
      "seasons", "context", "svod_only", "start_color", "end_color", "subtitle", "sticker",
      "disponibilite")

  /**
   * Non-null adapter used only for item_type, so a JSON null there fails instead of producing
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "itemType")

  /**
   * Shared by all the optional string properties; a JSON null yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "classIdentifier")

  /**
   * Built from a parameterized List type, so Moshi returns an adapter that reads each element as a
   * SeasonDTO.
   */
  private val listOfSeasonDTOAdapter: JsonAdapter<List<ProgramDTO.SeasonDTO>?> =
      moshi.adapter<List<ProgramDTO.SeasonDTO>?>(Types.newParameterizedType(List::class.java,
      ProgramDTO.SeasonDTO::class.java), emptySet(), "seasons")

  private val listOfContextDTOAdapter: JsonAdapter<List<ContentDTO.ContextDTO>?> =
      moshi.adapter<List<ContentDTO.ContextDTO>?>(Types.newParameterizedType(List::class.java,
      ContentDTO.ContextDTO::class.java), emptySet(), "context")

  @Volatile
  private var constructorRef: Constructor<ProgramDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProgramDTO)"

  override fun fromJson(reader: JsonReader): ProgramDTO {
    var itemType: String? = null
    var classIdentifier: String? = null
    var id: String? = null
    var clewonSerie: String? = null
    var name: String? = null
    var image23: String? = null
    var image43: String? = null
    var imageSquared: String? = null
    var imagePatate: String? = null
    var description: String? = null
    var publicationDateEnd: String? = null
    var publicationDateStart: String? = null
    var seasons: List<ProgramDTO.SeasonDTO>? = null
    var context: List<ContentDTO.ContextDTO>? = null
    var svodOnly: String? = null
    var startColor: String? = null
    var endColor: String? = null
    var subtitle: String? = null
    var sticker: String? = null
    var disponibilite: String? = null
    // All 32 bits start set; each key that is read clears the bit at its option index, so a bit
    // still set among bits 0 to 19 marks a property missing from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; if a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for item_type throws via Util.unexpectedNull instead of falling back to
        // "unknown"; only an absent key gets the default.
        0 -> {
            // itemType
            itemType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "item_type",
                reader)
            // Clears bit 0; each later branch clears the bit matching its index, e.g. 0xfffffffd
            // clears bit 1.
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            // classIdentifier
            classIdentifier = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            // id
            id = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            // clewonSerie
            clewonSerie = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            // name
            name = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            // image23
            image23 = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
            // image43
            image43 = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
            // imageSquared
            imageSquared = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
            // imagePatate
            imagePatate = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
            // description
            description = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
            // publicationDateEnd
            publicationDateEnd = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
            // publicationDateStart
            publicationDateStart = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
            // seasons
            seasons = listOfSeasonDTOAdapter.fromJson(reader)
            mask = mask and 0xffffefff.toInt()
        }
        13 -> {
            // context
            context = listOfContextDTOAdapter.fromJson(reader)
            mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
            // svodOnly
            svodOnly = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
            // startColor
            startColor = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
            // endColor
            endColor = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
            // subtitle
            subtitle = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
            // sticker
            sticker = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
            // availability
            disponibilite = nullableStringAdapter.fromJson(reader)
            // The value read from disponibilite is kept in the local disponibilite but passed as
            // the availability argument.
            mask = mask and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue consume the unknown pair so the loop can move on to the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With 20 properties only bits 0 to 19 are used, so when every key was present the mask is
    // exactly 0xfff00000 and all constructor arguments are known.
    if (mask == 0xfff00000.toInt()) {
      // All parameters present, we can just invoke the constructor without creating an Array.
      return ProgramDTO(itemType = itemType as String, classIdentifier = classIdentifier, id =
          id, clewonSerie = clewonSerie, name = name, image23 = image23, image43 =
          image43, imageSquared = imageSquared, imagePatate = imagePatate, description =
          description, publicationDateEnd = publicationDateEnd, publicationDateStart =
          publicationDateStart, seasons = seasons, context = context, svodOnly = svodOnly,
          startColor = startColor, endColor = endColor, subtitle = subtitle, sticker =
          sticker, availability = disponibilite)
    }
    // Otherwise the constructor taking the 20 values plus an Int mask and a marker is looked up; a
    // set bit in the mask tells it to use that parameter's default, so missing keys become
    // "unknown" for itemType and null elsewhere. Example: JSON with only id and name clears bits 2
    // and 4, giving mask 0xffffffeb, so the null passed for itemType is replaced by "unknown".
    val localConstructor: Constructor<ProgramDTO> = this.constructorRef ?: ProgramDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The arguments must follow the declared parameter order of ProgramDTO, with the mask and a
    // null marker last.
    return localConstructor.newInstance(itemType, classIdentifier, id, clewonSerie,
        name, image23, image43, imageSquared, imagePatate, description, publicationDateEnd,
        publicationDateStart, seasons, context, svodOnly, startColor, endColor, subtitle,
        sticker, disponibilite, mask, null)
  }

  /**
   * Writes all 20 keys in the same order as options, with the nullable fields going through the
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, `value_`: ProgramDTO?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_type")
    stringAdapter.toJson(writer, `value_`.itemType)
    writer.name("class_identifier")
    nullableStringAdapter.toJson(writer, `value_`.classIdentifier)
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value_`.id)
    writer.name("clewon_serie")
    nullableStringAdapter.toJson(writer, `value_`.clewonSerie)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value_`.name)
    writer.name("image_2_3")
    nullableStringAdapter.toJson(writer, `value_`.image23)
    writer.name("image_4_3")
    nullableStringAdapter.toJson(writer, `value_`.image43)
    writer.name("image_1_1")
    nullableStringAdapter.toJson(writer, `value_`.imageSquared)
    writer.name("image_patate")
    nullableStringAdapter.toJson(writer, `value_`.imagePatate)
    writer.name("description")
    nullableStringAdapter.toJson(writer, `value_`.description)
    writer.name("publication_date_end")
    nullableStringAdapter.toJson(writer, `value_`.publicationDateEnd)
    writer.name("publication_date_start")
    nullableStringAdapter.toJson(writer, `value_`.publicationDateStart)
    writer.name("seasons")
    listOfSeasonDTOAdapter.toJson(writer, `value_`.seasons)
    writer.name("context")
    listOfContextDTOAdapter.toJson(writer, `value_`.context)
    writer.name("svod_only")
    nullableStringAdapter.toJson(writer, `value_`.svodOnly)
    writer.name("start_color")
    nullableStringAdapter.toJson(writer, `value_`.startColor)
    writer.name("end_color")
    nullableStringAdapter.toJson(writer, `value_`.endColor)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, `value_`.subtitle)
    writer.name("sticker")
    nullableStringAdapter.toJson(writer, `value_`.sticker)
    writer.name("disponibilite")
    nullableStringAdapter.toJson(writer, `value_`.availability)
    writer.endObject()
  }
}
