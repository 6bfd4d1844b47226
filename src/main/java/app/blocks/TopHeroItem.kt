/*
 * A ranked program hero card. It builds a horizontal gradient shader for the position text once,
 * at construction, and sizes a cover whose height follows from its width.
 */
package app.blocks

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import app.analytics4.PianoClickInfo
import app.ui.dimensInPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Program

class TopHeroItem(
    override val content: Program,
    override val pianoClickInfo: PianoClickInfo,
    val position: String
) : ContentItem(ItemKinds.TOP_HERO.code, content) {

    /**
     * The gradient spans the position text's width as measured by a new TextPaint with default
     * settings. Any exception during setup is printed and leaves shader null, so views must cope
     * with null.
     */
    val shader: Shader? = try {
        val paint = TextPaint()
        val textWidth = paint.measureText(position)
        LinearGradient(0f, 0f, textWidth, 0f, intArrayOf(Color.parseColor("#15BF61"), Color.parseColor("#04C784")), null, Shader.TileMode.CLAMP)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    var imageWidth = 0
    var imageHeight = 0

    override fun calculateHeight(context: Context): Int {
        imageWidth = context.dimensInPx(R.dimen.top_hero_cover_width)
        // The cover uses a 21:26 ratio, so a width of 210 gives 210 * 26 / 21 = 260.
        imageHeight = imageWidth * 26 / 21
        height = imageHeight + context.dimensInPx(R.dimen.top_hero_title_height)
        return height
    }

    override val id get() = "top_hero_${content.id}"

}
