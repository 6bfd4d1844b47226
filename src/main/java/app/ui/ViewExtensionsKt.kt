/*
 * Adds extension functions to View for ripples resolved from theme attributes, a scale animation,
 * gradient backgrounds with optional per-corner radii and a ripple, visibility toggles and
 * soft-keyboard control. Each function acts directly on the receiver view and returns nothing.
 */
package app.ui

import android.animation.TimeInterpolator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import resources.ColorRes as ColorResources

fun View.addCircleRipple() {
    val outValue = TypedValue()
    // resolveRefs set to true makes outValue.resourceId the final drawable resource, not an
    // intermediate attribute reference.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless, outValue, true
    )
    setBackgroundResource(outValue.resourceId)
}

fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground, outValue, true
    )
    setBackgroundResource(outValue.resourceId)
}

fun View.animate(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    duration: Long = 400,
    interpolator: TimeInterpolator = LinearInterpolator(),
    withLayer: Boolean = true,
    endAction: (() -> Unit)? = null
) {
    // Inside this extension, the no-argument animate() resolves to the platform View.animate()
    // member, because members win over extensions. It returns the view's ViewPropertyAnimator.
    val animation = animate().scaleX(scaleX)
        .scaleY(scaleY)
        .setDuration(duration)
        .setInterpolator(interpolator)
    if (withLayer) {
        // Uses a hardware layer for the duration of the animation and removes it afterwards.
        animation.withLayer()
    }
    if (endAction != null) {
        animation.withEndAction { endAction() }
    }
    animation.start()
}

fun View.background(
    startColor: Int,
    endColor: Int? = null,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadius: Float = 0f,
    ripple: Boolean = false,
    topLeftRadius: Int? = null,
    topRightRadius: Int? = null,
    bottomLeftRadius: Int? = null,
    bottomRightRadius: Int? = null
) {
    // Per-corner radii go through toPx, while cornerRadius is applied as given.
    val topLeftRadiusValue = topLeftRadius?.toPx?.toFloat()
    val topRightRadiusValue = topRightRadius?.toPx?.toFloat()
    val bottomLeftRadiusValue = bottomLeftRadius?.toPx?.toFloat()
    val bottomRightRadiusValue = bottomRightRadius?.toPx?.toFloat()
    // With endColor null, both gradient stops are startColor, which gives a solid fill.
    val colors = intArrayOf(
        startColor, endColor ?: startColor
    )
    val gradientDrawable = GradientDrawable(orientation, colors)
    var backgroundDrawable: Drawable? = gradientDrawable
    gradientDrawable.cornerRadius = cornerRadius
    // If any single corner is given, cornerRadii replaces cornerRadius and unspecified corners
    // become 0. For example, topLeft=8 and topRight=8 give rounded top corners and square bottom
    // corners, whatever cornerRadius was.
    if (topLeftRadiusValue != null || topRightRadiusValue != null || bottomLeftRadiusValue != null || bottomRightRadiusValue != null) {
        // GradientDrawable expects x and y radius pairs in clockwise order starting at the
        // top-left, so each value appears twice.
        gradientDrawable.cornerRadii = floatArrayOf(
            topLeftRadiusValue ?: 0f,
            topLeftRadiusValue ?: 0f,
            topRightRadiusValue ?: 0f,
            topRightRadiusValue ?: 0f,
            bottomRightRadiusValue ?: 0f,
            bottomRightRadiusValue ?: 0f,
            bottomLeftRadiusValue ?: 0f,
            bottomLeftRadiusValue ?: 0f,
        )
    }
    if (ripple) {
        val rippleColorList = ContextCompat.getColorStateList(context, ColorResources.black10)
        backgroundDrawable = if (rippleColorList != null) {
            // The gradient becomes the ripple's content. The null mask makes the ripple use the
            // content's shape as its bounds.
            RippleDrawable(
                rippleColorList, backgroundDrawable, null
            )
        } else {
            null
        }
    }

    setBackground(backgroundDrawable)
}

fun View.backgroundColor(@ColorRes color: Int) {
    setBackgroundColor(context.getColor(color))
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
    val imm = context.getSystemService("input_method") as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.invisibleIf(invisibleIf: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike visibleIf, which uses GONE.
    visibility = if (invisibleIf) View.INVISIBLE else View.VISIBLE
}

fun View.showKeyboard() {
    val imm = context.getSystemService("input_method") as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleIf(visibleIf: Boolean) {
    visibility = if (visibleIf) View.VISIBLE else View.GONE
}
