/*
 * A text view whose setText overload puts a shader on the paint before setting the text, so the
 * text is drawn with it; passing null clears any earlier shader.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    fun setText(
        text: String,
        shader: Shader? = null
    ) {
        paint.shader = shader
        super.setText(text)
    }
}
