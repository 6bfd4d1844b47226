package com.ldf.solrevex.view.domain.model

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.ui3.GradientUtils
import app.ui.color

/**
 * A null context yields null instead of a gradient; otherwise startColor runs to endColor from
 * top-right to bottom-left.
 */
fun Teaser.getGradient(context: Context?): GradientDrawable? {
    return context?.let {
        GradientUtils.getGradient(
            it,
            it.color(this.startColor),
            it.color(this.endColor),
            GradientDrawable.Orientation.TR_BL
        )
    }
}

// Last path segment of the action link, or null when it is blank
val Teaser.programId: String?
    get() = actionLink.substringAfterLast("/").takeIf { it.isNotBlank() }
