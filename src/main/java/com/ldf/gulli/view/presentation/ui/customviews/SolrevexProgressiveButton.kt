/*
 * Cross-fades two stacked image buttons, a main one and an alternate, each tinted with a gradient
 * from two colours. XML attributes set the images, colours and starting progress at construction.
 * After that, setProgress splits opacity between the two buttons, and setThemeColors recolours
 * only the main one. Gradients are applied through a coroutine on the main dispatcher.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.SolrevexProgressiveButtonBinding
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui4.ImageGradientTask

class SolrevexProgressiveButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this layout before init runs, because property initializers and
     * init blocks execute in declaration order; moving it below init would leave binding unset
     * there.
     */
    val binding = SolrevexProgressiveButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var startColor = -1
    private var endColor: Int? = null

    @Keep
    fun setProgress(progress: Float) {
        if(progress in 0f..1f) {
            binding.button.alpha = 1f - progress
            binding.buttonAlt.alpha = progress
        } else {
            throw(Exception("Progress might be between 0f and 1f"))
        }
    }

    init {
        // Numbers below are indexes into R.styleable.SolrevexProgressiveButton
        context.obtainStyledAttributes(
            attributeSet, R.styleable.SolrevexProgressiveButton, defStyleAttr, defStyleRes
        ).apply {
            // An unset start colour reads back as -1; an unset end colour becomes null.
            startColor = getColor(3, -1)
            endColor = if (hasValue(1)) getColor(1, -1) else null
            binding.button.apply {
                val res = getResourceId(5, -1)
                if (res != -1) setImageResource(res)
                // Attribute 0 set to true leaves the main button without a gradient; the alternate
                // button always gets one.
                if (!getBoolean(0, false)) {
                    applyGradient(startColor, endColor)
                }
            }
            binding.buttonAlt.apply {
                val res = getResourceId(6, -1)
                if (res != -1) setImageResource(res)
                applyGradient(
                    getColor(4, -1),
                    if (hasValue(2)) getColor(2, -1) else null
                )
            }
            // Defaults to 0, so without the attribute the main button is fully shown and the
            // alternate is hidden.
            setProgress(getFloat(7, 0f))
            recycle()
        }
    }

    fun setThemeColors(themeColor: ThemeColor?) {
        // A null theme falls back to CLASSIC_COLOR. The stored colours are overwritten and only
        // the main button is redrawn; the alternate keeps its XML colours.
        startColor = (themeColor ?: ThemeColor.CLASSIC_COLOR).resolvedStartColor
        endColor = (themeColor ?: ThemeColor.CLASSIC_COLOR).resolvedEndColor
        binding.button.applyGradient(startColor, endColor)
    }

    companion object {
       private fun AppCompatImageView.applyGradient(startColor: Int, endColor: Int?) {
            try {
                // A launch on Dispatchers.Main queues the work instead of running it inline, so
                // the gradient appears after the calling code returns.
                CoroutineScope(Dispatchers.Main).launch {
                    ImageGradientTask(this@applyGradient, startColor, endColor)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
