/*
 * Same flow as the button task, for an image view whose colours are passed in: gradient on the
 * squiggle bitmap, applied on the main thread.
 */
package app.ui4

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.ldf.gulli.view.R
import app.ext2.addGradient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageGradientTask(view: AppCompatImageView, startColor: Int, endColor: Int?) {
    // A null endColor falls back to startColor; a missing drawable passes null to the updater.
    val background = view.context.getDrawable(R.drawable.solrevex_button_squiggle)
        ?.toBitmap()
        ?.addGradient(startColor = startColor, endColor = endColor ?: startColor)

    withContext(Dispatchers.Main) {
        ImageBackgroundUpdater(view, background, null).invoke(this, null)
    }
}
