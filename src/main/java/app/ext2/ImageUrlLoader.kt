package app.ext2

import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * Wraps the arguments so the loader can be passed wherever a (String) -> Unit is expected. Only
 * the url varies per call.
 */
class ImageUrlLoader(
    val imageView: ImageView,
    val fragment: Fragment,
    val placeholder: Int,
    val animate: Boolean,
    val onLoaded: () -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        load(imageView, fragment, url, placeholder, animate, onLoaded)
    }
}
