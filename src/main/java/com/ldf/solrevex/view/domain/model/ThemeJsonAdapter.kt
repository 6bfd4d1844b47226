/*
 * Converts a Theme to and from a JSON object with Moshi. Each field's value goes through an
 * adapter for its type, taken from the Moshi instance at construction. Reading accepts keys in any
 * order and collects each known field in a local. It skips unknown keys, then builds the Theme,
 * failing on explicit nulls or absent required fields. Writing emits all thirteen keys in a fixed
 * order. The options table and the numbered branches in fromJson must list keys in the same order,
 * because selectName returns a key's position in that table.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.ldf.gulli.view.domain.model.Package
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {
    /**
     * selectName matches names against this table, and a name's position is its branch number in
     * fromJson, so "name" is 0 and "isSelected" is 12. Reordering this list without renumbering
     * those branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "mediaId", "itemType", "pkg", "previewWallpaper", "primaryThemeColor", "secondaryThemeColor", "thumbnail", "themeType", "created", "modified", "copyright", "isSelected")

    /**
     * This one String adapter serves every string field, not only name; the last argument just
     * labels the field in Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val packageAdapter: JsonAdapter<Package> = moshi.adapter<Package>(Package::class.java, emptySet(), "pkg")

    /**
     * Shared by both primaryThemeColor and secondaryThemeColor.
     */
    private val themeColorAdapter: JsonAdapter<ThemeColor> = moshi.adapter<ThemeColor>(ThemeColor::class.java, emptySet(), "primaryThemeColor")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSelected")

    override fun toString() = "GeneratedJsonAdapter(Theme)"

    /**
     * Each local stays null until its key is read, and a key seen twice keeps its later value. A
     * JSON null throws through unexpectedNull at once, while a required key never seen throws
     * through missingProperty after the object ends. So {"name":null} fails as a null name, and {}
     * fails as a missing name.
     */
    override fun fromJson(reader: JsonReader): Theme {
        reader.beginObject()
        var name: String? = null
        var mediaId: String? = null
        var itemType: String? = null
        var pkg: Package? = null
        var previewWallpaper: String? = null
        var primaryThemeColor: ThemeColor? = null
        var secondaryThemeColor: ThemeColor? = null
        var thumbnail: String? = null
        var themeType: String? = null
        var created: String? = null
        var modified: String? = null
        var copyright: String? = null
        var isSelected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    mediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId", "mediaId", reader)
                }
                2 -> {
                    itemType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                }
                3 -> {
                    pkg = packageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkg", "pkg", reader)
                }
                4 -> {
                    previewWallpaper = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewWallpaper", "previewWallpaper", reader)
                }
                5 -> {
                    primaryThemeColor = themeColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryThemeColor", "primaryThemeColor",
                        reader
                    )
                }
                6 -> {
                    secondaryThemeColor = themeColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryThemeColor", "secondaryThemeColor",
                        reader
                    )
                }
                7 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                }
                8 -> {
                    themeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themeType", "themeType", reader)
                }
                9 -> {
                    created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                }
                10 -> {
                    modified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified", "modified", reader)
                }
                11 -> {
                    copyright = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright", "copyright", reader)
                }
                12 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                }
                -1 -> {
                    // -1 means the key is not in options; skipping both the name and its whole
                    // value, nested objects included, keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for
        // whatever adapter called this one.
        reader.endObject()
        // Every constructor argument here is required. isSelected is set after construction and,
        // when the JSON had no isSelected key, falls back to the value the new Theme already
        // holds.
        return Theme(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            mediaId =
                mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
            itemType =
                itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
            pkg = pkg ?: throw Util.missingProperty("pkg", "pkg", reader),
            previewWallpaper =
                previewWallpaper
                    ?: throw Util.missingProperty(
                        "previewWallpaper",
                        "previewWallpaper",
                        reader
                    ),
            primaryThemeColor =
                primaryThemeColor
                    ?: throw Util.missingProperty(
                        "primaryThemeColor",
                        "primaryThemeColor",
                        reader
                    ),
            secondaryThemeColor =
                secondaryThemeColor
                    ?: throw Util.missingProperty(
                        "secondaryThemeColor",
                        "secondaryThemeColor",
                        reader
                    ),
            thumbnail =
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            themeType =
                themeType ?: throw Util.missingProperty("themeType", "themeType", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            modified =
                modified ?: throw Util.missingProperty("modified", "modified", reader),
            copyright =
                copyright ?: throw Util.missingProperty("copyright", "copyright", reader),

        ).also { it.isSelected = isSelected ?: it.isSelected }
    }

    /**
     * Writes keys in the same order as the options table, each through the same adapter used for
     * reading, so output fed back to fromJson supplies every required key. isSelected is always
     * written, even though reading treats it as optional.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Theme?
    ) {
        // A null Theme is rejected here; callers that may hold null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mediaId")
        stringAdapter.toJson(writer, value_.mediaId)
        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("pkg")
        packageAdapter.toJson(writer, value_.pkg)
        writer.name("previewWallpaper")
        stringAdapter.toJson(writer, value_.previewWallpaper)
        writer.name("primaryThemeColor")
        themeColorAdapter.toJson(writer, value_.primaryThemeColor)
        writer.name("secondaryThemeColor")
        themeColorAdapter.toJson(writer, value_.secondaryThemeColor)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("themeType")
        stringAdapter.toJson(writer, value_.themeType)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("modified")
        stringAdapter.toJson(writer, value_.modified)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.endObject()
    }
}
