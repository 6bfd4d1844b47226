/*
 * Loads images into ImageView through Glide, guarding against destroyed or finishing hosts, and
 * toggles Lottie views. Each load overload checks its host, applies shared rounding and cropping
 * options to the RequestManager, then requests the URL with a 5-second timeout, a ReadyListener
 * and a cross-fade. resizeAndLoad defers the URL until the view is laid out, so its measured size
 * can shape the request.
 */
package app.ext2

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.GenericTransitionOptions
import app.billing.AppConfig
import app.ui.gone
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as CrossFadeFactory
import app.ui.toPx
import app.ui.visible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The built options become the default options of this RequestManager, so later requests made
 * through the same manager share them.
 */
fun RequestManager.applyRequestOptions(maskRadius: Int, centerCrop: Boolean) {
    RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .apply {
            // When both apply, the image is cropped first and then rounded, e.g. radius 8 with
            // centerCrop gives CenterCrop then RoundedCorners(8.toPx). With radius 0 and
            // centerCrop false, no transform is added.
            when {
                maskRadius > 0 && centerCrop -> transform(CenterCrop(), RoundedCorners(maskRadius.toPx))
                maskRadius > 0 -> transform(RoundedCorners(maskRadius.toPx))
                centerCrop -> transform(CenterCrop())
            }
        }
        .let {
            setDefaultRequestOptions(it)
        }
}

/**
 * A null context fails; non-Activity contexts, such as the application context, pass; an Activity
 * passes only while it is neither destroyed nor finishing.
 */
fun Context?.isValidForGlide() = this != null && ( this !is Activity || (!isDestroyed && !isFinishing))

/**
 * If the context fails the check, nothing loads and readyListener is never called. The listener is
 * wrapped so ReadyListener gets a lambda returning Unit, or null when none is given.
 */
fun ImageView.load(context: Context, url: String?, radius: Int = 0, centerCrop: Boolean = true, readyListener: Function0<Any?>? = null) {
    if(context.isValidForGlide()) Glide.with(context)
        .also { it.applyRequestOptions(radius, centerCrop) }
        .load(url)
        .timeout(5000)
        .addListener(ReadyListener(readyListener?.let { { it(); Unit } }))
        .transition(GenericTransitionOptions.with(CrossFadeFactory.Builder().build()))
        .into(this)
}

fun ImageView.load(fragment: Fragment, url: String?, radius: Int = 0, centerCrop: Boolean = true, readyListener: Function0<Any?>? = null) {
    val context = fragment.activity
    // Requires the fragment to be attached and its host activity alive; Glide.with(fragment) ties
    // the request to the fragment's lifecycle.
    if(context != null && fragment.isAdded && !context.isDestroyed && !context.isFinishing)
        Glide.with(fragment)
            .also { it.applyRequestOptions(radius, centerCrop) }
            .load(url)
            .timeout(5000)
            .addListener(ReadyListener(readyListener?.let { { it(); Unit } }))
            .transition(GenericTransitionOptions.with(CrossFadeFactory.Builder().build()))
            .into(this)
}

fun ImageView.load(activity: CompatActivity, url: String?, radius: Int = 0, centerCrop: Boolean = true, readyListener: Function0<Any?>? = null) {
    // Same flow as the other overloads, with the request bound to the activity's lifecycle.
    if (!activity.isDestroyed && !activity.isFinishing)
        Glide.with(activity)
            .also { it.applyRequestOptions(radius, centerCrop) }
            .load(url)
            .timeout(5000)
            .addListener(ReadyListener(readyListener?.let { { it(); Unit } }))
            .transition(GenericTransitionOptions.with(CrossFadeFactory.Builder().build()))
            .into(this)
}

/**
 * Returns null when url is null; otherwise returns post's result, true when the task was queued.
 * Posting delays reading width and height until after layout, and the loader then gets the URL
 * that AppConfig.getResizedImageUrl builds from those sizes.
 */
fun ImageView.resizeAndLoad(fragment: Fragment, url: String?, radius: Int = 0, centerCrop: Boolean = true, readyListener: Function0<Any?>? = null): Boolean? {
    val loader = ImageUrlLoader(this, fragment, radius, centerCrop, readyListener)
    return url?.let {
        post {
            loader(AppConfig.getResizedImageUrl(url, width, height))
        }
    }
}

fun LottieAnimationView.clearAndHide() {
    // Stops any running view animation before hiding the view.
    clearAnimation()
    gone()
}

fun LottieAnimationView.startAndShow() {
    // The view is made visible before playback starts, so the first frames are shown.
    visible()
    playAnimation()
}
