/*
 * Binds a_2's drawable accessors to an ImageView: reads come from the view, and writes go through
 * setImageDrawable. Equality and hash code depend only on the wrapped view, so two targets for the
 * same view are equal. The lifecycle overrides only delegate to the superclass.
 */
package image2

import T1.a_2
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner

open class ImageViewTarget(
   val view: ImageView
) : a_2(0) {

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A subclass instance can be equal too, because the test is is and not a class match.
        if (other is ImageViewTarget) {
            if (view == other.view) {
                return true
            }
        }
        return false
    }

    final override fun getDrawable(): android.graphics.drawable.Drawable? {
        return view.getDrawable()
    }

    final override fun hashCode(): Int {
        return view.hashCode()
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun setDrawable(drawable: android.graphics.drawable.Drawable?) {
        view.setImageDrawable(drawable)
    }
}
