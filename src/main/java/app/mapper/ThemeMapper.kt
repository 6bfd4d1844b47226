/*
 * Turns theme DTOs into database entities and turns stored entities into domain Theme objects,
 * with packages and colors converted by helpers that the theme functions call. Missing DTO fields
 * become empty strings or fixed default color strings on the way in, so the entity-to-domain
 * functions copy fields without further defaults. Color entities get ids derived from the owning
 * theme's id, which keeps the primary and secondary colors distinct.
 */
package app.mapper

import com.ldf.solrevex.view.data.local.entity.PackageEntity
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity
import com.ldf.solrevex.view.data.local.entity.ThemeEntity
import com.ldf.solrevex.view.data.remote.dto.PackageDTO
import com.ldf.solrevex.view.data.remote.dto.ThemeColorDTO
import com.ldf.solrevex.view.data.remote.dto.ThemeDTO
import com.ldf.gulli.view.domain.model.Package
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor

/**
 * A null package still yields an entity, with all five fields empty.
 */
fun PackageDTO?.toPackageEntity(): PackageEntity {
    return PackageEntity(
        filename = this?.filename.orEmpty(),
        originalFilename = this?.originalFilename.orEmpty(),
        filepath = this?.filepath.orEmpty(),
        mimeType = this?.mimeType.orEmpty(),
        cdnHost = this?.cdnHost.orEmpty()
    )
}

/**
 * The id comes from overrideId plus "_color" when one is given, otherwise from the DTO id,
 * otherwise from a fixed fallback. A null or blank main color takes the end color, or the default
 * if that is also null. A blank end color is kept as it is.
 */
fun ThemeColorDTO?.toThemeColorEntity(overrideId: String? = null): ThemeColorEntity {
    return ThemeColorEntity(
        id = overrideId?.let { "${it}_color" } ?: this?.id ?: "classic_color_green",
        // A blank main color falls back to the end color
        mainColor = if (this?.mainColor.isNullOrBlank()) this?.endColor ?: "#15BF61" else this?.mainColor ?: "#15BF61",
        startColor = this?.startColor ?: "#04C784",
        endColor = this?.endColor ?: "#15BF61",
    )
}

/**
 * The domain mediaId is the entity id, and nested package and colors are converted by their own
 * helpers.
 */
fun ThemeEntity.toTheme(): Theme =
    Theme(
        mediaId = id,
        name = name,
        itemType = itemType,
        pkg = pkg.toPackage(),
        previewWallpaper = previewWallpaper,
        primaryThemeColor = primaryThemeColor.toThemeColor(),
        secondaryThemeColor = secondaryThemeColor.toThemeColor(),
        thumbnail = thumbnail,
        themeType = themeType,
        created = created,
        modified = modified,
        copyright = copyright
    )

/**
 * Each color id is derived from the theme id: with id "t1", the primary color gets
 * "t1_primary_color" and the secondary gets "t1_secondary_color". itemType is passed on without a
 * default, unlike the other strings.
 */
fun ThemeDTO.toThemeEntity(): ThemeEntity =
    ThemeEntity(
        id = id.orEmpty(),
        name = name.orEmpty(),
        itemType = itemType,
        pkg = pkg.toPackageEntity(),
        previewWallpaper = previewWallpaper.orEmpty(),
        primaryThemeColor = primaryColor.toThemeColorEntity(overrideId = "${id}_primary"),
        secondaryThemeColor = secondaryColor.toThemeColorEntity(overrideId = "${id}_secondary"),
        thumbnail = thumbnail.orEmpty(),
        themeType = themeType.orEmpty(),
        created = created.orEmpty(),
        modified = modified.orEmpty(),
        copyright = copyright.orEmpty(),
    )

fun PackageEntity.toPackage(): Package =
    Package(
        filename = filename,
        originalFilename = originalFilename,
        filepath = filepath,
        mimeType = mimeType,
        cdnHost = cdnHost
    )

fun ThemeColorEntity.toThemeColor(): ThemeColor =
    ThemeColor(
        id = id,
        mainColor = mainColor,
        startColor = startColor,
        endColor = endColor
    )
