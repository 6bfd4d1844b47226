/*
 * Holds one game's catalogue data as downloadable content of type GAME, passing name and mediaId
 * up to DownloadableContent. It can be parcelled and mapped to and from JSON, but both body
 * properties are left out of the parcel.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.DownloadType
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Package
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Game(
    override val name: String,
    override val mediaId: String,
    override val sticker: String,
    val description: String,
    val image: String,
    val imageSquared: String,
    val image43: String,
    val thumbnail: String,
    var pkg: Package,
    val preRoll: String,
    val cdnUrl: String,
    val url: String,
    val lastUpdate: String,
    val expirationDate: String,
    val orientation: String,
    var device: List<String>
) : DownloadableContent(name, mediaId, DownloadType.GAME) {

    /**
     * Computed at construction, so it is rebuilt from orientation after unparcelling; only the
     * exact lowercase "landscape" gives true, while "Landscape" gives false.
     */
    @IgnoredOnParcel
    val isLandscape: Boolean = orientation == "landscape"

    /**
     * Not a constructor parameter, so a game rebuilt from a parcel starts with this null again.
     */
    @IgnoredOnParcel
    var tokenizedUrl: String? = null
}
