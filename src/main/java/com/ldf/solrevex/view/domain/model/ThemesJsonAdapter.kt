/*
 * Reads and writes the Themes wrapper object with Moshi. Its two lists go to list adapters, which
 * in turn use whatever Theme and ThemeColor adapters the Moshi instance resolves. Both keys are
 * required and neither may be JSON null; any other key is skipped. Writing always emits both
 * lists.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThemesJsonAdapter(moshi: Moshi) : JsonAdapter<Themes>() {
    /**
     * Index 0 is themes and 1 is classicThemeColors, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("themes", "classicThemeColors")

    /**
     * A parameterized List<Theme> type makes Moshi build a collection adapter that applies the
     * Theme adapter to each array element.
     */
    private val listOfThemeAdapter: JsonAdapter<List<Theme>> = moshi.adapter(Types.newParameterizedType(List::class.java, Theme::class.java), emptySet(), "themes")

    private val listOfThemeColorAdapter: JsonAdapter<List<ThemeColor>> = moshi.adapter(Types.newParameterizedType(List::class.java, ThemeColor::class.java), emptySet(), "classicThemeColors")

    override fun toString() = "GeneratedJsonAdapter(Themes)"

    override fun fromJson(reader: JsonReader): Themes {
        reader.beginObject()
        var themes: List<Theme>? = null
        var themeColors: List<ThemeColor>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    themes = listOfThemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes", "themes", reader)
                }
                1 -> {
                    // The classicThemeColors key lands in the local themeColors. An empty array is
                    // accepted and gives an empty list; only null or absence fails.
                    themeColors = listOfThemeColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classicThemeColors", "classicThemeColors", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Themes(
            themes = themes ?: throw Util.missingProperty("themes", "themes", reader),
            classicThemeColors = themeColors ?: throw Util.missingProperty("classicThemeColors", "classicThemeColors", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Themes?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("themes")
        listOfThemeAdapter.toJson(writer, value_.themes)
        writer.name("classicThemeColors")
        listOfThemeColorAdapter.toJson(writer, value_.classicThemeColors)
        writer.endObject()
    }
}
