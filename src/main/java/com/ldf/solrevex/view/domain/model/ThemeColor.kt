/*
 * Holds a theme's three hex color strings and parses them once, at construction, into ints; the
 * nullable extension getters below substitute the classic green when no ThemeColor exists.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import app.ext2.parseColor
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ThemeColor(
    val id: String,
    val mainColor: String,
    val startColor: String,
    val endColor: String
) : Parcelable {

    /**
     * Not parceled; unparceling runs the constructor, so these are re-parsed from the strings.
     */
    @IgnoredOnParcel
    val parsedStartColor: Int = startColor.parseColor()
    @IgnoredOnParcel
    val parsedEndColor: Int = endColor.parseColor()
    @IgnoredOnParcel
    val parsedMainColor: Int = mainColor.parseColor()

    companion object {

        // Fallback the resolved getters use whenever the receiver is null.
        val CLASSIC_COLOR = ThemeColor(
            id = "classic_color_green",
            mainColor = "#15BF61",
            startColor = "#04C784",
            endColor = "#15BF61"
        )
    }
}

// Colors fall back to the classic theme when no theme color is set
val ThemeColor?.resolvedEndColor: Int
    get() = (this ?: ThemeColor.CLASSIC_COLOR).parsedEndColor

val ThemeColor?.resolvedMainColor: Int
    get() = (this ?: ThemeColor.CLASSIC_COLOR).parsedMainColor

val ThemeColor?.resolvedStartColor: Int
    get() = (this ?: ThemeColor.CLASSIC_COLOR).parsedStartColor
