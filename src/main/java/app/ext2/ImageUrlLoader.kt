/*
 * Bundles an ImageView, a fragment, a corner radius, a crop flag and a callback, so that loading a
 * URL becomes a call with one argument.
 */
package app.ext2

import android.widget.ImageView
import androidx.fragment.app.Fragment

class ImageUrlLoader(
    val imageView: ImageView,
    val fragment: Fragment,
    val radius: Int,
    val centerCrop: Boolean,
    val onLoaded: Function0<Any?>?
) : (String) -> Unit {
    override fun invoke(url: String) {
        imageView.load(fragment, url, radius, centerCrop, onLoaded)
    }
}
