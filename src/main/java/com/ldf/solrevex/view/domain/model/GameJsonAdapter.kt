/*
 * Converts Game objects to and from JSON with Moshi by reading and writing each property by name
 * instead of through reflection. fromJson gathers each known key into a local nullable variable.
 * It then checks that every required field arrived before calling the Game constructor, and sets
 * tokenizedUrl afterwards because the constructor does not take it. toJson writes the same
 * seventeen keys in a fixed order. The field adapters are built once from the given Moshi instance
 * and reused on every call.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.ldf.gulli.view.domain.model.Package
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for moshi to generate non-reflective and performant mapping between Game and json
 */
class GameJsonAdapter(moshi: Moshi) : JsonAdapter<Game>() {

    /**
     * The position of each key here is the number selectName returns, so the order must match the
     * when branches in fromJson. For example, "device" is index 15, and a new key needs a branch
     * with its new index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "mediaId",
        "sticker",
        "description",
        "image",
        "imageSquared",
        "image43",
        "thumbnail",
        "pkg",
        "preRoll",
        "cdnUrl",
        "url",
        "lastUpdate",
        "expirationDate",
        "orientation",
        "device",
        "tokenizedUrl"
    )

    /**
     * One String adapter serves every required text field; the last argument only names the field
     * that Moshi shows in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val packageAdapter: JsonAdapter<Package> = moshi.adapter<Package>(Package::class.java, emptySet(), "pkg")
    /**
     * A parameterized type is built so that Moshi resolves a list of String elements rather than a
     * raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "device"
    )
    /**
     * This wraps the same String type as stringAdapter but is declared String?, so a JSON null for
     * tokenizedUrl is stored instead of being rejected like the required fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "tokenizedUrl")


    override fun toString(): String = "GeneratedJsonAdapter(Game)"

    /**
     * Unknown keys are skipped. A required key holding JSON null throws unexpectedNull at once,
     * and a required key still absent at the end throws missingProperty. A repeated key just
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Game? {
        reader.beginObject()
        var name: String? = null
        var mediaId: String? = null
        var sticker: String? = null
        var description: String? = null
        var image: String? = null
        var imageSquared: String? = null
        var image43: String? = null
        var thumbnail: String? = null
        var pkg: Package? = null
        var preRoll: String? = null
        var cdnUrl: String? = null
        var url: String? = null
        var lastUpdate: String? = null
        var expirationDate: String? = null
        var orientation: String? = null
        var device: List<String>? = null
        var tokenizedUrl: String? = null
        // Separates an absent tokenizedUrl from an explicit JSON null, since both leave
        // tokenizedUrl null.
        var tokenizedUrlSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required field rejects JSON null right away; for example, "name": null
                // throws here and reports the field and the reader's path.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> mediaId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaId", "mediaId", reader)
                2 -> sticker = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sticker", "sticker", reader)
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                5 -> imageSquared = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageSquared", "imageSquared", reader)
                6 -> image43 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image43", "image43", reader)
                7 -> thumbnail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                8 -> pkg = packageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pkg", "pkg", reader)
                9 -> preRoll = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preRoll", "preRoll", reader)
                10 -> cdnUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cdnUrl", "cdnUrl", reader)
                11 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                12 -> lastUpdate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdate", "lastUpdate", reader)
                13 -> expirationDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                14 -> orientation = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orientation", "orientation", reader)
                15 -> device = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                // The only optional key: a null or missing value is allowed.
                16 -> {
                    tokenizedUrl = nullableStringAdapter.fromJson(reader)
                    tokenizedUrlSet = true
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so if both name and mediaId are missing, only name
        // is reported.
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (mediaId == null) throw Util.missingProperty("mediaId", "mediaId", reader)
        if (sticker == null) throw Util.missingProperty("sticker", "sticker", reader)
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (image == null) throw Util.missingProperty("image", "image", reader)
        if (imageSquared == null) throw Util.missingProperty("imageSquared", "imageSquared", reader)
        if (image43 == null) throw Util.missingProperty("image43", "image43", reader)
        if (thumbnail == null) throw Util.missingProperty("thumbnail", "thumbnail", reader)
        if (pkg == null) throw Util.missingProperty("pkg", "pkg", reader)
        if (preRoll == null) throw Util.missingProperty("preRoll", "preRoll", reader)
        if (cdnUrl == null) throw Util.missingProperty("cdnUrl", "cdnUrl", reader)
        if (url == null) throw Util.missingProperty("url", "url", reader)
        if (lastUpdate == null) throw Util.missingProperty("lastUpdate", "lastUpdate", reader)
        if (expirationDate == null) throw Util.missingProperty("expirationDate", "expirationDate", reader)
        if (orientation == null) throw Util.missingProperty("orientation", "orientation", reader)
        if (device == null) throw Util.missingProperty("device", "device", reader)

        // Every required value is known to be non-null here by smart cast after the checks above.
        val game = Game(
            name,
            mediaId,
            sticker,
            description,
            image,
            imageSquared,
            image43,
            thumbnail,
            pkg,
            preRoll,
            cdnUrl,
            url,
            lastUpdate,
            expirationDate,
            orientation,
            device
        )
        // Assigned only when the key appeared; otherwise the property keeps the null it starts
        // with in Game.
        if (tokenizedUrlSet) {
            game.tokenizedUrl = tokenizedUrl
        }
        return game
    }

    /**
     * Writes a Game as one JSON object with keys in the same order as options; pkg and device go
     * through their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: Game?) {
        // A null Game is refused rather than written as JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mediaId")
        stringAdapter.toJson(writer, value_.mediaId)
        writer.name("sticker")
        stringAdapter.toJson(writer, value_.sticker)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("imageSquared")
        stringAdapter.toJson(writer, value_.imageSquared)
        writer.name("image43")
        stringAdapter.toJson(writer, value_.image43)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("pkg")
        packageAdapter.toJson(writer, value_.pkg)
        writer.name("preRoll")
        stringAdapter.toJson(writer, value_.preRoll)
        writer.name("cdnUrl")
        stringAdapter.toJson(writer, value_.cdnUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("lastUpdate")
        stringAdapter.toJson(writer, value_.lastUpdate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("orientation")
        stringAdapter.toJson(writer, value_.orientation)
        writer.name("device")
        listOfStringAdapter.toJson(writer, value_.device)
        // Written so that output from toJson, read back by fromJson, restores tokenizedUrl even
        // though Game's constructor does not take it.
        writer.name("tokenizedUrl")
        nullableStringAdapter.toJson(writer, value_.tokenizedUrl)
        writer.endObject()
    }
}
