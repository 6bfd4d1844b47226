/*
 * Puts the button's gradient colours onto the squiggle drawable's bitmap, then switches to the
 * main thread and hands the result to ButtonBackgroundUpdater.
 */
package app.ui4

import androidx.core.graphics.drawable.toBitmap
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton
import app.ext2.addGradient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ButtonGradientTask(button: SolrevexButton) {
    // A null end colour reuses the start colour; a missing drawable yields null, which is still
    // passed to the updater.
    val background = button.context.getDrawable(R.drawable.solrevex_button_squiggle)
        ?.toBitmap()
        ?.addGradient(
            startColor = button.backgroundStartColor,
            endColor = button.backgroundEndColor ?: button.backgroundStartColor
        )

    withContext(Dispatchers.Main) {
        ButtonBackgroundUpdater(button, background, null).invoke(this, null)
    }
}
