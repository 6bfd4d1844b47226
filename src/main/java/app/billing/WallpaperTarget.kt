/*
 * Coil target that turns a loaded wallpaper into a scaled, colour-tinted bitmap and stores it in
 * the manager's themeWallpapers under its type. The start and error callbacks leave the map
 * unchanged.
 */
package app.billing

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.ui.getScreenWidth
import coil.target.Target

class WallpaperTarget(val manager: ThemeManager, val type: WallpaperType) : Target {
    override fun onError(result: Drawable?) {

    }

    override fun onStart(placeholder: Drawable?) {

    }

    override fun onSuccess(result: Drawable) {
        // Throws if the result is not a BitmapDrawable.
        val bitmap = (result as BitmapDrawable).bitmap

        // The box keeps a 390:725 width-to-height ratio at screen width. With a 1080 px screen,
        // integer maths gives a height of 725 × 1080 / 390 = 2007.
        val scaledBitmap = manager.scaleAndKeepRatio(
            bitmap,
            725 * manager.context.getScreenWidth() / 390,
            manager.context.getScreenWidth()
        )

        val newBitmap = manager.colorized(
            scaledBitmap,
            Color.parseColor(manager.primaryThemeColor?.mainColor),
            Color.WHITE
        )

        manager.themeWallpapers[type] = BitmapDrawable(manager.context.resources, newBitmap ?: scaledBitmap)

    }

}
