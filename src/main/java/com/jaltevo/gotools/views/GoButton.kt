/*
 * A MotionLayout-based button that draws its own background, text and progress indicator from XML
 * attributes, shrinks while pressed, and can switch to a loading state. The init block reads the
 * GoButton styleable once into fields and child views, and setUpBackground then paints from those
 * fields; it can be called again later with new colors. Touches pass from onTouchEvent into a
 * gesture detector whose callbacks start the shrink, track long presses and fire clicks.
 * isTouching and isLongPressing are shared by those callbacks and a delayed coroutine, and the
 * release animation runs only when a long press or a cancel is flagged.
 */
package com.jaltevo.gotools.views

import databinding.GoButtonBinding

import app.ui.animate
import app.ui.background
import app.ui.getDimensionOrNull
import app.ui.toPx

import resources.R

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A button with touch animation.
 * Also can show a loading screen with the click animation.
 */
class GoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MotionLayout(context, attrs), View.OnClickListener, GestureDetector.OnGestureListener {

    /**
     * Inflated with this view as parent and attached at once, so the text, progress and background
     * children exist before init writes attributes into them.
     */
    private val binding = GoButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The background color,top color,or solid color by itself.
     */
    @ColorInt
    private var backgroundColorDrawable = Color.BLACK

    /**
     * Use to set gradient end color(the bottom color(for gradient),or null for solid color.
     */
    @ColorInt
    private var backgroundColorEndDrawable: Int? = null

    /**
     * The orientation of the gradient.
     */
    private var backgroundOrientationDrawable = GradientDrawable.Orientation.TOP_BOTTOM

    /**
     * How much curve to draw.
     */
    private val backgroundCornerRadiusDrawable: Float

    /**
     * Optional per-corner radii in whole pixels, null when the attribute is absent; they are
     * passed to the background along with the single cornerRadius.
     */
    private val backgroundTopRightCornerRadiusDrawable: Int?

    private val backgroundTopLeftCornerRadiusDrawable: Int?

    private val backgroundBottomLeftCornerRadiusDrawable: Int?

    private val backgroundBottomRightCornerRadiusDrawable: Int?

    private val backgroundHasBackDrawable: Boolean


    /**
     * Button bounce duration.
     */
    private val bounceDurationDrawable: Float

    /**
     * The scale the button bounces to while pressed.
     */
    private val bounceScaleDrawable: Float


    /**
     * Read once from the bounce attribute; when false, startBounce and releaseBounce run no
     * animation and no long-press check.
     */
    private val bounceEnabled: Boolean

    /**
     * Set when a press starts and cleared only in performClick; the delayed check in startBounce
     * reads it to decide whether the press has become a long press.
     */
    private var isTouching = false

    /**
     * Set by onLongPress or by the delayed check in startBounce, and cleared by releaseBounce;
     * while it is set, a click or fling resets the scale.
     */
    private var isLongPressing = false

    /**
     * The caller's listener, kept here because the View's own click listener slot stays pointed at
     * this view.
     */
    private var clickListener: View.OnClickListener? = null

    /**
     * Receives every touch passed in from onTouchEvent and calls back into the OnGestureListener
     * methods below.
     */
    private val gestureDetector = GestureDetectorCompat(context, this)

    /**
     * Runs on the main dispatcher, so the delayed long-press check and the scale reset touch views
     * on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The state of the loading progress.
     */
    var isLoading = false
        set(value) {
            field = value
            // Clicks are blocked while loading; the transition chosen in init from
            // collapseOnProgress decides how the layout changes.
            if (value) {
                isClickable = false
                binding.root.transitionToEnd()
            } else {
                isClickable = true
                // A load that ends before its transition drew a frame leaves the progress at 0, where transitionToStart does nothing.
                if (binding.root.progress == 0f) binding.root.progress = 0f else binding.root.transitionToStart()
            }

        }

    init {
        val styles = context.obtainStyledAttributes(
            attrs,
            R.styleable.GoButton,
            defStyle,
            0
        )

        // Only the default color of the color state list is kept, so per-state colors are dropped;
        // black when the attribute is unset.
        backgroundColorDrawable =
            styles.getColorStateList(R.styleable.GoButton_backgroundColor)?.defaultColor
                ?: Color.BLACK

        // Stays null unless the attribute is set, which gives a solid background.
        backgroundColorEndDrawable =
            styles.getColorStateList(R.styleable.GoButton_backgroundColorEnd)?.defaultColor

        // 0 or any value outside 1 to 7 gives TOP_BOTTOM; each step from 1 to 7 moves the
        // gradient's start point 45 degrees clockwise, so 2 starts at the right edge.
        backgroundOrientationDrawable =
            when (styles.getInt(R.styleable.GoButton_gradientOrientation, 0)) {
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }

        backgroundCornerRadiusDrawable =
            styles.getDimension(R.styleable.GoButton_cornerRadius, 0f)

        // Each corner value is truncated to an Int, so 10.7 px becomes 10.
        backgroundTopRightCornerRadiusDrawable =
            styles.getDimensionOrNull(R.styleable.GoButton_topRightRadius)?.toInt()

        backgroundTopLeftCornerRadiusDrawable =
            styles.getDimensionOrNull(R.styleable.GoButton_topLeftRadius)?.toInt()

        backgroundBottomLeftCornerRadiusDrawable =
            styles.getDimensionOrNull(R.styleable.GoButton_bottomLeftRadius)?.toInt()

        backgroundBottomRightCornerRadiusDrawable =
            styles.getDimensionOrNull(R.styleable.GoButton_bottomRightRadius)?.toInt()

        backgroundHasBackDrawable = true

        // Must run after the color, orientation and radius fields above are assigned, since it
        // paints from them.
        setUpBackground()

        styles.getColorStateList(R.styleable.GoButton_textColor)?.run {
            binding.text.setTextColor(defaultColor)
        }


        styles.getColorStateList(R.styleable.GoButton_progressTint)?.run {
            binding.progress.indeterminateTintList = this
        }

        // The same string also becomes the accessibility description; a missing attribute gives
        // null for both.
        val text = styles.getString(R.styleable.GoButton_text)
        binding.text.text = text
        binding.root.contentDescription = text

        // getDimensionPixelSize already returns pixels, so the size is applied as raw pixels with
        // no second scaling; the fallback is 14.toPx.
        binding.text.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            styles.getDimensionPixelSize(R.styleable.GoButton_textSize, 14.toPx).toFloat()
        )

        binding.text.setShadowLayer(
            styles.getDimension(R.styleable.GoButton_textShadowRadius, 0f),
            styles.getDimension(R.styleable.GoButton_textShadowX, 0f),
            styles.getDimension(R.styleable.GoButton_textShadowY, 0f),
            styles.getColor(R.styleable.GoButton_textShadowColor, Color.BLACK)
        )


        // Font loading is skipped in the layout editor; -1 marks a missing font attribute.
        if (!isInEditMode) {
            styles.getResourceId(R.styleable.GoButton_font, -1).run {
                if (this != -1) {
                    val typeface = ResourcesCompat.getFont(context, this)
                    binding.text.typeface = typeface
                }
            }
        }

        binding.text.isAllCaps = styles.getBoolean(R.styleable.GoButton_textAllCaps, false)

        // Picks which MotionLayout transition isLoading plays later.
        if (styles.getBoolean(R.styleable.GoButton_collapseOnProgress, false))
            binding.root.setTransition(R.id.transition_loading_collapsed)
        else
            binding.root.setTransition(R.id.transition_loading)


        bounceEnabled = styles.getBoolean(R.styleable.GoButton_bounce, false)
        // Used as milliseconds: the default 200 gives a 100 ms shrink, a 100 ms reset and a
        // long-press check at 200 ms.
        bounceDurationDrawable = styles.getFloat(R.styleable.GoButton_bounceDuration, 200f)
        bounceScaleDrawable = styles.getFloat(R.styleable.GoButton_bounceScale, 0.9f)

        // Every attribute read must come before this line, since the TypedArray is not used after
        // it.
        styles.recycle()

        // Registers this view with the superclass, so performClick lands in onClick; the
        // setOnClickListener override below never replaces it.
        super.setOnClickListener(this)
    }

    /**
     * Reached through performClick; forwards to the caller's listener, then resets the scale if
     * the press had become a long press.
     */
    override fun onClick(view: View?) {
        this.clickListener?.onClick(view)
        releaseBounce(false)
    }

    /**
     * Returning true for the down event makes the detector follow the rest of the gesture.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        event1: MotionEvent,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // A fling ends the press, so the scale resets if a long press was flagged.
        releaseBounce(false)
        return true
    }

    override fun onLongPress(event: MotionEvent) {
        isLongPressing = true
    }

    override fun onScroll(event1: MotionEvent, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    /**
     * Called when the finger stays down briefly without moving, so a held press starts shrinking
     * before release.
     */
    override fun onShowPress(event: MotionEvent) {
        startBounce()
    }

    /**
     * A quick tap may never trigger onShowPress, so the shrink also starts here, before the click.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        startBounce()
        if (isClickable) performClick()
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector consumes most events; the branches below handle those it leaves, such as
        // the release after a long press, which still clicks.
        if (!gestureDetector.onTouchEvent(event)) {
            when (event.action) {
                MotionEvent.ACTION_UP -> if (isClickable) performClick()
                MotionEvent.ACTION_MOVE -> {}
                // A cancelled gesture resets the scale whenever bouncing is on, even without a
                // long press.
                MotionEvent.ACTION_CANCEL -> releaseBounce(true)
                else -> return super.onTouchEvent(event)
            }
        }
        // Claims every event except those handed to super above, so this view keeps receiving the
        // gesture.
        return true
    }

    @SuppressLint("MissingSuperCall")
    override fun performClick(): Boolean {
        // The superclass call reaches the registered click listener; clearing isTouching
        // afterwards means the pending long-press check finds no press.
        super.performClick()
        isTouching = false
        return true
    }

    private fun startBounce() {
        // Called from both onShowPress and onSingleTapUp, and each call launches its own check and
        // animation.
        isTouching = true
        if (bounceEnabled) {
            // A press that is still held after the bounce duration counts as a long press.
            scope.launch {
                delay(bounceDurationDrawable.toLong())
                if (isTouching) {
                    isLongPressing = true
                }
            }
            // Shrinks to bounceScale in half the bounce duration and hands resetScale to animate
            // as the trailing callback.
            binding.root.animate(
                scaleX = bounceScaleDrawable,
                scaleY = bounceScaleDrawable,
                duration = bounceDurationDrawable.toLong() / 2,
                interpolator = AccelerateInterpolator(),
                true
            ) { resetScale() }
        }
    }

    /**
     * Animate the button back to its normal scale.
     */
    private fun resetScale() {
        // Takes the other half of the bounce duration, so the shrink and the reset together span
        // the full value.
        binding.root.animate(
            scaleX = 1f,
            scaleY = 1f,
            duration = bounceDurationDrawable.toLong() / 2,
            interpolator = AccelerateInterpolator(),
            true,
            null
        )
    }

    /**
     * Stores the listener instead of installing it, so the internal onClick always runs and can
     * release the bounce after forwarding.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        this.clickListener = l
    }

    /**
     * Change the button text.
     */
    fun setText(text: String) {
        binding.text.text = text
    }

    /**
     * Change the button text with spannable.
     */
    fun setText(text: Spannable) {
        binding.text.text = text
    }

    /**
     * Set the text and the progress color.
     */
    fun setTextColor(@ColorInt color: Int) {
        // Tints the progress indicator with the same color, unlike setTextColorRes.
        binding.text.setTextColor(color)
        binding.progress.indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun setTextRes(@StringRes resource: Int) {
        binding.text.text = context.getString(resource)
    }

    /**
     * Changes only the text color and leaves the progress tint as it was.
     */
    fun setTextColorRes(@ColorRes colorRes: Int) {
        binding.text.setTextColor(context.getColor(colorRes))
    }

    /**
     * Set the button background.
     * @param backgroundColor The background color,top color,or solid color by itself.
     * @param backgroundColorEnd Use to set gradient end color(the bottom color(for gradient),or null for solid color.
     */
    fun setUpBackground(
        @ColorInt backgroundColor: Int? = null,
        @ColorInt backgroundColorEnd: Int? = null
    ) {

        // A null argument keeps the stored value, so calling with nulls does not clear an end
        // color that was set before.
        backgroundColor?.let { this.backgroundColorDrawable = it }
        backgroundColorEnd?.let { this.backgroundColorEndDrawable = it }

        binding.background.background(
            backgroundColorDrawable,
            backgroundColorEndDrawable,
            backgroundOrientationDrawable,
            backgroundCornerRadiusDrawable,
            backgroundHasBackDrawable,
            backgroundTopLeftCornerRadiusDrawable,
            backgroundTopRightCornerRadiusDrawable,
            backgroundBottomLeftCornerRadiusDrawable,
            backgroundBottomRightCornerRadiusDrawable
        )
    }

    private fun releaseBounce(isCancel: Boolean) {
        // A plain tap returns to full size through the callback passed in startBounce, so only a
        // long press or a cancel triggers a reset here.
        if (this.bounceEnabled && (isLongPressing || isCancel)) {
            isLongPressing = false
            scope.launch {
                resetScale()
            }
        }
    }
}
