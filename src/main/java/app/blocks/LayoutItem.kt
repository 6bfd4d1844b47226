/*
 * Base for every list item. It holds the layout fields a view reads (size, padding, margins and
 * background), a stable id, and a scaling helper. All instances share the companion's
 * resolvedScreenWidth, which must be set before any scaleDimen call.
 */
package app.blocks

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.analytics4.PianoClickInfo
import app.ui.dimensInPx
import app.ui.toPx

abstract class LayoutItem(val code: Int) {

    companion object {
        var resolvedScreenWidth: Int = 0
    }

    /** The design-reference screen width (390dp). All dimension scaling is relative to this. */
    private val DESIGN_WIDTH = 390f.toPx

    /**
     * Scales dimensions proportionally based on the actual screen width.
     */
    fun Context.scaleDimen(resId: Int): Int {
        val baseDesignWidth = dimensInPx(resId)
        // A 195dp dimension against the 390dp design width is 0.5, so with resolvedScreenWidth at
        // 1440 the result is 720px. While resolvedScreenWidth is still 0, the result is 0.
        return ((baseDesignWidth / DESIGN_WIDTH) * resolvedScreenWidth).toInt()
    }

    var width = 0
    /**
     * Stays WRAP_CONTENT until a subclass's calculateHeight overwrites it.
     */
    var height = WRAP_CONTENT
    var paddingTop: Int? = null
    var paddingBottom: Int? = null
    var marginTop = 0
    var marginBottom = 0
    var backgroundColorRes: Int? = null
    var backgroundDrawableRes: Int? = null

    abstract val id: String

    open var isPremium: Boolean = false

    open fun calculateHeight(context: Context): Int = 0

    open val pianoClickInfo: PianoClickInfo?
        get() = null

    /**
     * A null padding counts as 0.
     */
    val totalPadding get() = (paddingTop ?: 0) + (paddingBottom ?: 0)

}
