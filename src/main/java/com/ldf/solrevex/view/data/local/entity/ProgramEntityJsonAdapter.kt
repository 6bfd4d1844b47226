/*
 * Converts ProgramEntity to and from a JSON object with Moshi. fromJson reads the properties in
 * any order and matches each name through the options table. It hands each value to one of five
 * adapters taken from the Moshi instance at construction, and skips unknown names. Three
 * properties have constructor defaults, so a bit mask records which of them appeared. When all
 * three appeared, the entity is built with its normal constructor; otherwise it is built through
 * the reflected Kotlin defaults constructor, which is looked up once and kept in
 * cachedConstructor. toJson writes all nineteen properties back in a fixed order.
 */
package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [app.stream.sink.JsonAdapter] for [ProgramEntity].
 */
class ProgramEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgramEntity>() {

    @Volatile private var cachedConstructor: Constructor<ProgramEntity>? = null

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed by those positions. Reordering or inserting a name therefore breaks the mapping unless
     * the branches are renumbered to match.
     */
    private val options = Options.of(
        "id",
        "name",
        "contentType",
        "clewonSerie",
        "solrevexContextList",
        "startColor",
        "endColor",
        "description",
        "image23",
        "image43",
        "imageSquared",
        "imagePatate",
        "publicationDateEnd",
        "publicationDateStart",
        "seasons",
        "subtitle",
        "svodOnly",
        "sticker",
        "availability",
    )

    /**
     * This one String adapter, obtained once, is reused for all fifteen String properties in both
     * fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter<ContentType>(ContentType::class.java, emptySet(), "contentType")

    /**
     * The list adapters are requested with a parameterized List type, so each element is decoded
     * by the adapter Moshi has for SolrevexContextEntity, or for SeasonEntity in the next field.
     */
    private val solrevexContextListAdapter: JsonAdapter<List<SolrevexContextEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SolrevexContextEntity::class.java),
        emptySet(),
        "solrevexContextList",
    )

    private val seasonsAdapter: JsonAdapter<List<ProgramEntity.SeasonEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProgramEntity.SeasonEntity::class.java),
        emptySet(),
        "seasons",
    )

    private val availabilityAdapter: JsonAdapter<ProgramEntity.AvailabilityEntity> = moshi.adapter<ProgramEntity.AvailabilityEntity>(
        ProgramEntity.AvailabilityEntity::class.java,
        emptySet(),
        "availability",
    )

    /**
     * Returns a fixed label naming ProgramEntity, so a printed adapter shows which type it
     * handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProgramEntity)".toString()

    /**
     * Reads one JSON object. An explicit null for any known name throws at once through
     * unexpectedNull, while a name that never appears is caught only after endObject, through
     * missingProperty. A repeated name overwrites the earlier value. For example, {} leaves every
     * variable null and mask0 at -1, so the defaults branch is taken and the call fails on the
     * missing id.
     */
    override fun fromJson(reader: JsonReader): ProgramEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var contentType: ContentType? = null
        var clewonSerie: String? = null
        var solrevexContextList: List<SolrevexContextEntity>? = null
        var startColor: String? = null
        var endColor: String? = null
        var description: String? = null
        var image23: String? = null
        var image43: String? = null
        var imageSquared: String? = null
        var imagePatate: String? = null
        var publicationDateEnd: String? = null
        var publicationDateStart: String? = null
        var seasons: List<ProgramEntity.SeasonEntity>? = null
        var subtitle: String? = null
        var svodOnly: String? = null
        var sticker: String? = null
        var availability: ProgramEntity.AvailabilityEntity? = null
        // One bit per constructor parameter, all set at the start. A set bit tells the synthetic
        // constructor to use that parameter's default. Only bits 4, 14 and 18 (solrevexContextList,
        // seasons, availability) are ever cleared, because only those three have defaults.
        var mask0 = -1
        // The loop runs until the object's closing brace, so properties may arrive in any order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On a -1 result selectName has not consumed the unknown name, which is why
                    // skipName must run before skipValue drops the value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every required property follows this pattern: a JSON null throws here,
                    // naming the property and the reader's current path, instead of being stored.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    contentType = contentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("contentType", "contentType", reader)
                }
                3 -> {
                    clewonSerie = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clewonSerie", "clewonSerie", reader)
                }
                4 -> {
                    solrevexContextList = solrevexContextListAdapter.fromJson(reader) ?: throw unexpectedNull("solrevexContextList", "solrevexContextList", reader)
                    // Clearing bit 4 marks solrevexContextList as supplied. A null value has
                    // already thrown on the line above, so a cleared bit always means a non-null
                    // list.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startColor", "startColor", reader)
                }
                6 -> {
                    endColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endColor", "endColor", reader)
                }
                7 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                }
                8 -> {
                    image23 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image23", "image23", reader)
                }
                9 -> {
                    image43 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image43", "image43", reader)
                }
                10 -> {
                    imageSquared = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageSquared", "imageSquared", reader)
                }
                11 -> {
                    imagePatate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imagePatate", "imagePatate", reader)
                }
                12 -> {
                    publicationDateEnd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("publicationDateEnd", "publicationDateEnd", reader)
                }
                13 -> {
                    publicationDateStart = stringAdapter.fromJson(reader) ?: throw unexpectedNull("publicationDateStart", "publicationDateStart", reader)
                }
                14 -> {
                    seasons = seasonsAdapter.fromJson(reader) ?: throw unexpectedNull("seasons", "seasons", reader)
                    // The same rule applies to seasons at bit 14 (0x4000).
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle", "subtitle", reader)
                }
                16 -> {
                    svodOnly = stringAdapter.fromJson(reader) ?: throw unexpectedNull("svodOnly", "svodOnly", reader)
                }
                17 -> {
                    sticker = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sticker", "sticker", reader)
                }
                18 -> {
                    availability = availabilityAdapter.fromJson(reader)
                        ?: throw unexpectedNull("availability", "availability", reader)
                    // The same rule applies to availability at bit 18 (0x40000).
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present: use the primary constructor directly.
        if (mask0 == 0xfffbbfef.toInt()) {
            // Worked value: -1 with bits 4, 14 and 18 cleared is 0xfffbbfef. Each of those bits is
            // cleared only after a non-null read, so the three casts below never see null.
            return ProgramEntity(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                contentType = contentType ?: throw missingProperty("contentType", "contentType", reader),
                clewonSerie = clewonSerie
                    ?: throw missingProperty(
                        "clewonSerie",
                        "clewonSerie",
                        reader,
                    ),
                solrevexContextList = solrevexContextList as List<SolrevexContextEntity>,
                startColor = startColor ?: throw missingProperty("startColor", "startColor", reader),
                endColor = endColor ?: throw missingProperty("endColor", "endColor", reader),
                description = description
                    ?: throw missingProperty(
                        "description",
                        "description",
                        reader,
                    ),
                image23 = image23 ?: throw missingProperty("image23", "image23", reader),
                image43 = image43 ?: throw missingProperty("image43", "image43", reader),
                imageSquared = imageSquared
                    ?: throw missingProperty(
                        "imageSquared",
                        "imageSquared",
                        reader,
                    ),
                imagePatate = imagePatate ?: throw missingProperty("imagePatate", "imagePatate", reader),
                publicationDateEnd = publicationDateEnd
                    ?: throw missingProperty(
                        "publicationDateEnd",
                        "publicationDateEnd",
                        reader,
                    ),
                publicationDateStart = publicationDateStart
                    ?: throw missingProperty(
                        "publicationDateStart",
                        "publicationDateStart",
                        reader,
                    ),
                seasons = seasons as List<ProgramEntity.SeasonEntity>,
                subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
                svodOnly = svodOnly ?: throw missingProperty("svodOnly", "svodOnly", reader),
                sticker = sticker ?: throw missingProperty("sticker", "sticker", reader),
                availability = availability as ProgramEntity.AvailabilityEntity,
            )
        } else {
            // This branch runs when at least one defaulted property was absent; for example, no
            // "seasons" key leaves mask0 at 0xfffbffef. The parameter types list ProgramEntity's
            // nineteen constructor parameters, then the Int mask and the marker type that Kotlin's
            // defaults constructor takes. This list must change whenever the primary constructor's
            // parameters do, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ProgramEntity> = this.cachedConstructor ?: ProgramEntity::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ContentType::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ProgramEntity.AvailabilityEntity::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // The constructor is looked up and cached before these arguments are checked, so even
            // a decode that then fails on a missing required property fills cachedConstructor.
            // Absent defaulted properties are passed as null, and their still-set bits in mask0
            // make the constructor use the defaults. The trailing null fills the marker parameter.
            // Exceptions thrown inside the constructor reach the caller wrapped by reflection as
            // InvocationTargetException.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                contentType ?: throw missingProperty("contentType", "contentType", reader),
                clewonSerie ?: throw missingProperty("clewonSerie", "clewonSerie", reader),
                solrevexContextList,
                startColor ?: throw missingProperty("startColor", "startColor", reader),
                endColor ?: throw missingProperty("endColor", "endColor", reader),
                description ?: throw missingProperty("description", "description", reader),
                image23 ?: throw missingProperty("image23", "image23", reader),
                image43 ?: throw missingProperty("image43", "image43", reader),
                imageSquared ?: throw missingProperty("imageSquared", "imageSquared", reader),
                imagePatate ?: throw missingProperty("imagePatate", "imagePatate", reader),
                publicationDateEnd ?: throw missingProperty(
                    "publicationDateEnd",
                    "publicationDateEnd",
                    reader,
                ),
                publicationDateStart ?: throw missingProperty(
                    "publicationDateStart",
                    "publicationDateStart",
                    reader,
                ),
                seasons,
                subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
                svodOnly ?: throw missingProperty("svodOnly", "svodOnly", reader),
                sticker ?: throw missingProperty("sticker", "sticker", reader),
                availability,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property, including those that have defaults, so the output always holds all
     * nineteen names in the order below, whatever order fromJson read them in. A null value throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProgramEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("clewonSerie")
        stringAdapter.toJson(writer, value_.clewonSerie)
        writer.name("solrevexContextList")
        solrevexContextListAdapter.toJson(writer, value_.solrevexContextList)
        writer.name("startColor")
        stringAdapter.toJson(writer, value_.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value_.endColor)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image23")
        stringAdapter.toJson(writer, value_.image23)
        writer.name("image43")
        stringAdapter.toJson(writer, value_.image43)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value_.imageSquared)
        writer.name("imagePatate")
        stringAdapter.toJson(writer, value_.imagePatate)
        writer.name("publicationDateEnd")
        stringAdapter.toJson(writer, value_.publicationDateEnd)
        writer.name("publicationDateStart")
        stringAdapter.toJson(writer, value_.publicationDateStart)
        writer.name("seasons")
        seasonsAdapter.toJson(writer, value_.seasons)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("svodOnly")
        stringAdapter.toJson(writer, value_.svodOnly)
        writer.name("sticker")
        stringAdapter.toJson(writer, value_.sticker)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.endObject()
    }
}
