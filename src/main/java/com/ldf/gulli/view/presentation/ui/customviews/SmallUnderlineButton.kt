/*
 * Styles a MaterialButton as a compact text link, once at construction, with 10.toPx padding on
 * every side, a transparent background and underlined text.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import app.ext2.underlineTextButton
import app.ui.backgroundColor
import app.ui.toPx

class SmallUnderlineButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

	init {
		val top = 10.toPx
		val bottom = 10.toPx
		setPadding(10.toPx, top, 10.toPx, bottom)
		backgroundColor(android.R.color.transparent)
		underlineTextButton()
	}
}
