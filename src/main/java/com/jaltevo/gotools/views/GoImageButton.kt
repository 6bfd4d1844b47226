/*
 * Provides an image view that optionally shrinks while pressed and springs back afterward, driven
 * by its own gesture detector instead of the platform's click handling. Touch events go to the
 * detector first; a tap, or an unconsumed ACTION_UP, ends in `performClick`. That call fires the
 * listener saved by the overridden `setOnClickListener` and clears `touching`. `pressDown` and
 * `performClick` share `touching`, and a delayed coroutine reads it to decide whether to restore
 * the scale. Remote images load asynchronously into the view.
 */
package com.jaltevo.gotools.views

import coil.Coil
import app.ui.animate
import app.ui.background
import coil.request.ImageRequest
import resources.StyleableRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat

class GoImageButton : AppCompatImageView, View.OnClickListener,
    GestureDetector.OnGestureListener {

    /**
     * Receives every touch event first, with this view as its listener.
     */
    val gestureHelper: GestureDetectorCompat
    /**
     * Set when a press starts and cleared only in `performClick`. The delayed reset in `pressDown`
     * reads it.
     */
    var touching: Boolean = false
    /**
     * Set only by a long press and cleared in `cancelPress`, so one long press allows a single
     * scale reset.
     */
    var longPressing: Boolean = false
    val bounce: Boolean
    val bounceScale: Float
    val bounceDuration: Float
    val scope = CoroutineScope(Dispatchers.Main)
    var clickListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Absent attributes fall back to no background colour, no bounce, a duration of 200 and a
     * scale of 0.9.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.GoImageButton, defStyleAttr, 0)

        val color = a.getColorStateList(StyleableRes.GoImageButton_backgroundColor)?.let {
            it.defaultColor
        } ?: 0

        background(color, cornerRadius = a.getDimension(StyleableRes.GoImageButton_cornerRadius, 0f), ripple = true)

        bounce = a.getBoolean(StyleableRes.GoImageButton_bounce, false)
        bounceDuration = a.getFloat(StyleableRes.GoImageButton_bounceDuration, 200f)
        bounceScale = a.getFloat(StyleableRes.GoImageButton_bounceScale, 0.9f)


        // -1 marks a missing `src`, in which case no image is set.
        a.getResourceId(StyleableRes.GoImageButton_src, -1).let {
            if (it != -1) {
                setImageResource(it)
            }
        }

        gestureHelper = GestureDetectorCompat(context, this, null)
        // Goes to the superclass because the override below only stores the listener. This view
        // stays the real click listener, and `onClick` forwards to the stored one.
        super.setOnClickListener(this)

        // Recycled only after every attribute has been read, since reads after recycling are not
        // allowed.
        a.recycle()
    }

    fun setImage(url: String) = Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context).apply {
            data(url)
            target(this@GoImageButton)
            crossfade(true)
        }.build()
    )

    fun setImage(resource: Int) {
        setImageResource(resource)
    }

    fun pressDown() {
        touching = true

        if (bounce) {
            // Restores the scale once the press has ended
            scope.launch {
                // With the default 200, the shrink runs for 100 and the check happens at 200. A
                // finger still down at that point leaves the button shrunk until a later reset.
                delay(bounceDuration.toLong())
                if (!touching) {
                    resetScale(this@GoImageButton)
                }
            }

            animate(
                bounceScale,
                bounceScale,
                (bounceDuration.toLong() / 2),
                AccelerateInterpolator(), true, null
            )
        }
    }

    fun cancelPress(performClick: Boolean) {
        // `onClick` and `onFling` pass false, so they restore the scale only after a long press.
        // ACTION_CANCEL passes true and restores it in every case.
        if (bounce && (longPressing || performClick)) {
            longPressing = false
            scope.launch {
                resetScale(this@GoImageButton)
            }
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun onClick(view: View?) {
        clickListener?.onClick(view)
        cancelPress(false)
    }

    override fun onDown(event: MotionEvent): Boolean {
        // Returning true makes the detector claim the gesture from ACTION_DOWN onward, so this
        // view keeps receiving the later events.
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        cancelPress(false)
        return true
    }

    override fun onLongPress(event: MotionEvent) {
        longPressing = true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onShowPress(event: MotionEvent) {
        pressDown()
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // Taps too quick for `onShowPress` still get the bounce. `performClick` then clears
        // `touching`, so the delayed check restores the scale.
        pressDown()
        performClick()
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (gestureHelper.onTouchEvent(event)) {
            true
        } else {
            // Only events the detector did not consume reach here. For example, the ACTION_UP that
            // ends a long press still clicks through this branch.
            when (event.action) {
                MotionEvent.ACTION_MOVE -> true

                MotionEvent.ACTION_UP -> {
                    performClick()
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    cancelPress(true)
                    true
                }

                else -> {
                    super.onTouchEvent(event)
                }
            }
        }
    }

    override fun performClick(): Boolean {
        // The superclass call dispatches to `onClick`, which runs the stored listener and
        // `cancelPress(false)` before `touching` is cleared.
        super.performClick()
        touching = false
        return true
    }

    companion object {
        fun resetScale(bt: GoImageButton) {
            // Returns to full size over half the bounce duration, the same time the shrink takes.
            bt.animate(1f, 1f,
                    (bt.bounceDuration.toLong() / 2),  AccelerateInterpolator(), true, null)
        }
    }
}
