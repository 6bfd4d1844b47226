/*
 * Bitmap helpers that each draw the receiver into a new ARGB_8888 bitmap of the same size. One
 * cuts it to the alpha of a drawable resource scaled to fit. The other tints its visible pixels
 * with a diagonal gradient. mask returns null on any exception; addGradient returns null only on
 * OutOfMemoryError.
 */
package app.ext2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.core.graphics.drawable.toBitmapOrNull

/**
 * Also gives null when the drawable can't be loaded or turned into a bitmap, because the safe-call
 * chain stops there.
 */
@SuppressLint("RestrictedApi")
fun Bitmap.mask(context: Context): Bitmap? = try {
    val maskedBitmap = context.getDrawable(R.drawable.androidicon5543)
        ?.run {
            toBitmapOrNull()
        }?.let { drawableMask->
            val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            Bitmap.createScaledBitmap(
                drawableMask,
                width,
                height,
                true
            ).also { mask->
                Canvas(resultBitmap)
                    .apply {
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { p->
                            p.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        }

                        drawBitmap(this@mask, 0f, 0f, null)
                        // The receiver must be drawn first. DST_IN then keeps those pixels only
                        // where the scaled mask is opaque and scales their alpha by the mask's
                        // alpha.
                        drawBitmap(mask, 0f, 0f, paint)
                        paint.xfermode = null
                    }
            }
            resultBitmap
        }
    maskedBitmap
} catch (e: Exception) {
    e.printStackTrace()
    null
}


fun Bitmap.addGradient(startColor: Int, endColor: Int): Bitmap? =
    try {
        val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(updatedBitmap).apply {
            drawBitmap(this@addGradient, 0f, 0f, null)
            Paint().apply {
                // The gradient runs from (0, width) with endColor to (width, 0) with startColor.
                // CLAMP repeats the end colors beyond those points.
                LinearGradient(0f, width.toFloat(), width.toFloat(), 0f, endColor, startColor, Shader.TileMode.CLAMP).also { shader ->
                    this.apply {
                        isAntiAlias = true
                        this.shader = shader
                        // SRC_IN paints the gradient only where the copied bitmap already has
                        // alpha, so transparent areas stay transparent.
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }
                }
            }.also { paint ->
                drawRect(0f,0f, width.toFloat(), height.toFloat(), paint)
            }
        }
        updatedBitmap
    } catch (e: OutOfMemoryError) {
        null
    }
