/*
 * Builds the bottom sheet's background from a drawable resource tinted with the theme gradient. It
 * then hands that background and the game's square cover image to the sheet. The bitmap work runs
 * on the caller's dispatcher, and only the view update moves to Main. If the drawable can't be
 * loaded, a null background is passed on.
 */
package app.gamedetails

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import app.ext2.addGradient
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetDownloadGameBinding
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadGameBackground(
    binding: BottomSheetDownloadGameBinding,
    sheet: GameDetailsBottomSheet,
    game: Game,
) {
    val ctx = binding.root.context
    // Null when the resource lookup returns null, which skips the gradient and the BitmapDrawable
    // below.
    val backgroundBitmap: Bitmap? = ctx.getDrawable(R.drawable.blue_wave)?.toBitmap()

    // Tint the background with the current theme's gradient
    backgroundBitmap?.addGradient(
        startColor = sheet.themeManager?.primaryThemeColor.resolvedStartColor,
        endColor = sheet.themeManager?.primaryThemeColor.resolvedEndColor
    )

    // setImageAndBackground touches views, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        val coverImage = game.imageSquared
        val backgroundDrawable = backgroundBitmap?.let {
            BitmapDrawable(sheet.resources, it)
        }
        sheet.setImageAndBackground(coverImage, backgroundDrawable)
    }
}
