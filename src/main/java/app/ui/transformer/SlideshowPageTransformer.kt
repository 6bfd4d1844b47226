package app.ui.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * The video home's slideshow: the current slide is full size and the slides beside it, which show
 * at the edges, are scaled down to 90% the further they are from the centre.
 */
class SlideshowPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.1f * min(1f, abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
