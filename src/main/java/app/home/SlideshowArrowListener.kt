/*
 * Moves the HomeVideoFragment slideshow one page back for caseIndex 0, or one page forward for any
 * other index, and never goes past the first or last page.
 */
package app.home

import android.view.View
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment

class SlideshowArrowListener(private val fragment: HomeVideoFragment, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> with(fragment) {
                if (slideshow.currentItem > 0) {
                    slideshow.currentItem = slideshow.currentItem - 1
                }
            }

            else -> with(fragment) {
                // With no adapter the count is null and the click does nothing. With 5 items,
                // index 4 is the last page and stays put.
                val count = slideshow.adapter?.itemCount
                if (count != null) {
                    if (slideshow.currentItem < count - 1) {
                        slideshow.currentItem = slideshow.currentItem + 1
                    }
                }
            }
        }
    }
}
