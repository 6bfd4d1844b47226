/*
 * Builds a gradient avatar background, reusing bitmaps cached per colour pair in a shared pool,
 * then switches to the main thread to apply it.
 */
package app.ui4

import android.graphics.Bitmap
import com.ldf.gulli.view.databinding.AvatarViewBinding
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView
import app.ext2.addGradient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AvatarGradientTask(avatar: Avatar, view: SolrevexAvatarView, binding: AvatarViewBinding) {
    val start: Int = avatar.getStartColor(view.context)
    val end: Int = avatar.getEndColor(view.context)

    val cache: MutableMap<Long, Bitmap> = SolrevexAvatarView.patatePool
    // Packs both colours into one Long: start in the high 32 bits, end masked into the low 32 so
    // its sign extension can't overwrite the start bits.
    val cacheKey = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    // On a miss, paints the gradient onto the shared base bitmap and caches it; a null base leaves
    // background null and caches nothing.
    val background = cache[cacheKey] ?: (SolrevexAvatarView.bitmapPatate?.addGradient(start, end)?.also { cache[cacheKey] = it })


    withContext(Dispatchers.Main) {
        AvatarBackgroundUpdater(binding, view, background, null).invoke(this, null)
    }
}
