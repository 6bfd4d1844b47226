/*
 * Renders the squiggle drawable once into an ARGB bitmap at construction, then on down or move
 * touches scales the touch point into bitmap coordinates and reads the pixel under it. A fully
 * transparent pixel, or a touch outside the view, invokes the optional listener. onTouchEvent
 * returns false in every case.
 */
package app.ui4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ldf.gulli.view.R
import kotlin.math.roundToInt

/** Calls a listener when a touch lands on a transparent pixel of the background drawable. */
class TransparentClickView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val drawable = context.getDrawable(R.drawable.solrevex_button_squiggle)!!
        background = drawable

        bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        bitmapWidth = bitmap.width.toDouble()
        bitmapHeight = bitmap.height.toDouble()

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }

    /**
     * The rendered copy that onTouchEvent samples; its size is also cached as doubles for the
     * scaling.
     */
    val bitmap: Bitmap
    var onClickedTransparentBackgroundListener: (() -> Unit)? = null

    private val bitmapWidth: Double
    private val bitmapHeight: Double

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val touchAction = event.action

        if (touchAction == MotionEvent.ACTION_DOWN || touchAction == MotionEvent.ACTION_MOVE) {
            val transparent = Color.TRANSPARENT
            // Touches outside the view count as transparent
            val pixel = if (x < 0 || y < 0 || x > width || y > height) {
                transparent
            } else {
                // Scales from view to bitmap pixels, e.g. a 100-wide bitmap in a 200-wide view
                // maps x = 150 to dx = 75.
                val dx = (bitmapWidth / width * x).roundToInt()
                val dy = (bitmapHeight / height * y).roundToInt()

                // At x == width the scaling gives dx == bitmap.width, so that edge counts as
                // transparent rather than being read.
                if (dx < bitmap.width && dy < bitmap.height) {
                    bitmap.getPixel(dx, dy)
                } else {
                    transparent
                }
            }

            // Only an exact Color.TRANSPARENT (0) matches; partly transparent pixels don't fire
            // the listener.
            if (pixel == transparent) {
                onClickedTransparentBackgroundListener?.invoke()
            }
        }

        return false
    }
}
