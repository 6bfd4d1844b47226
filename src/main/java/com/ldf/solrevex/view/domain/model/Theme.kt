/*
 * Describes a downloadable theme, built by a generated Moshi adapter and passable as a Parcelable;
 * name and mediaId are forwarded to DownloadableContent under the THEME download type.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.DownloadType
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Package
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Theme(
    override val name: String,
    override val mediaId: String,
    val itemType: String,
    val pkg: Package,
    val previewWallpaper: String,
    val primaryThemeColor: ThemeColor,
    val secondaryThemeColor: ThemeColor,
    val thumbnail: String,
    val themeType: String,
    val created: String,
    val modified: String,
    val copyright: String
): DownloadableContent(
    name,
    mediaId,
    DownloadType.THEME
) {
    /**
     * Skipped when parceling, so a restored copy starts unselected.
     */
    @IgnoredOnParcel
    var isSelected: Boolean = false
}
