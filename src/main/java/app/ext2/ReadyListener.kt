/*
 * A Glide request listener that runs an optional callback once the drawable is ready.
 */
package app.ext2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ReadyListener(val onReady: (() -> Unit)?) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide handle the failure itself, for example by showing its error
        // placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onReady?.invoke()
        // Returning false also leaves it to Glide to set the resource on the target.
        return false
    }
}
