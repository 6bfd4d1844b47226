/*
 * Converts JSON objects to GameDTO and back. It uses a required-string adapter for item_type, a
 * shared String adapter for the optional strings, and separate adapters for the package object and
 * the device list. fromJson reads keys in any order and clears one mask bit for each optional key
 * seen. After the object ends, it insists item_type was present. It then uses the primary
 * constructor when every optional key appeared, and otherwise the cached reflective defaults
 * constructor. toJson writes all 17 keys in the same order as the options list.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GameDTO>() {
    /**
     * The position of each name here is the index selectName returns, the branch it picks, and the
     * mask bit that branch clears. Reordering this list changes all three, so they must be kept in
     * step.
     */
    private val options = JsonReader.Options.of("item_type", "id", "name", "description",
        "image", "image_4_3", "image_1_1", "thumbnail", "package", "preroll", "cdn_url", "url", "lastmod", "expire",
        "orientation", "device", "sticker")

    /**
     * Kept separate from stringAdapter even though both handle String; its result is checked for
     * null because itemType is non-null.
     */
    private val itemTypeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "itemType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val packageAdapter = moshi.adapter<PackageDTO>(PackageDTO::class.java, emptySet(), "pkg")

    /**
     * Parameterized List<String> type, so the element type reaches Moshi despite erasure.
     */
    private val deviceAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "device")

    /**
     * Cached defaults constructor, filled on first use. It is volatile so the cached value is
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GameDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GameDTO)"


    override fun fromJson(reader: JsonReader): GameDTO {
        // Bit i stands for options index i. Bits 1 to 16 are cleared as their keys are read. Bit 0
        // is never cleared, because item_type has no default and is checked separately.
        var mask = -0x1

        var itemType: String? = null

        var id: String? = null

        var name: String? = null

        var description: String? = null

        var image: String? = null

        var image43: String? = null
        var imageSquared: String? = null
        var thumbnail: String? = null
        var pkg: PackageDTO? = null
        var preroll: String? = null
        var cdnUrl: String? = null
        var url: String? = null
        var lastmod: String? = null
        var expire: String? = null
        var orientation: String? = null
        var device: List<String>? = null

        var sticker: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for item_type fails here with unexpectedNull. A
                    // missing key is caught only after the object ends.
                    itemType = itemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "item_type",
                        reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    image43 = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    imageSquared = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    pkg = packageAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    preroll = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    cdnUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    lastmod = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    expire = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    orientation = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    device = deviceAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    sticker = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
            }
        }

        reader.endObject()
        // -131071 is -1 with bits 1 through 16 cleared (1 + 131070 = 131071), so every optional
        // key was read. Example: if only item_type and name are present, the mask is -1 & ~4 = -5,
        // which sends control to the defaults branch.
        return if (mask == -131071) {
            // The mask says nothing about item_type, so its presence must be checked in both
            // branches.
            if (itemType == null) {
                throw Util.missingProperty("itemType", "item_type", reader)
            }
            GameDTO(itemType, id, name, description, image, image43, imageSquared, thumbnail, pkg, preroll,
                cdnUrl, url, lastmod, expire, orientation, device, sticker)

        } else {
            // The parameter types must match GameDTO's properties in declaration order, followed
            // by the Int mask and the marker. Any change to the class's parameter list must be
            // mirrored here.
            val localConstructor = constructorRef ?: GameDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, PackageDTO::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // This runs after the constructor lookup and before newInstance, so a missing
            // item_type throws missingProperty and no object is built.
            Unit.let {
                if (itemType == null) {
                    throw Util.missingProperty("itemType", "item_type", reader)
                }
            }

            // Passing the mask makes the constructor use defaults for each optional parameter
            // whose bit is still set. The final null fills the marker slot.
            return localConstructor.newInstance(itemType, id, name, description, image, image43, imageSquared, thumbnail,
                pkg, preroll, cdnUrl, url, lastmod, expire, orientation, device, sticker, mask, null)
        }
    }

    /**
     * Writes every key, including ones whose value is null. Whether nulls appear in the output is
     * left to the adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: GameDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("item_type")
        this.itemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        this.stringAdapter.toJson(writer, value_.image)
        writer.name("image_4_3")
        this.stringAdapter.toJson(writer, value_.image43)
        writer.name("image_1_1")
        this.stringAdapter.toJson(writer, value_.imageSquared)
        writer.name("thumbnail")
        this.stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("package")
        this.packageAdapter.toJson(writer, value_.pkg)
        writer.name("preroll")
        this.stringAdapter.toJson(writer, value_.preroll)
        writer.name("cdn_url")
        this.stringAdapter.toJson(writer, value_.cdnUrl)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("lastmod")
        this.stringAdapter.toJson(writer, value_.lastmod)
        writer.name("expire")
        this.stringAdapter.toJson(writer, value_.expire)
        writer.name("orientation")
        this.stringAdapter.toJson(writer, value_.orientation)
        writer.name("device")
        this.deviceAdapter.toJson(writer, value_.device)
        writer.name("sticker")
        this.stringAdapter.toJson(writer, value_.sticker)
        writer.endObject()
    }
}
