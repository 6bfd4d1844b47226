/*
 * Shows the age-gate code as a row of one-character slots and recolors them for error or normal
 * states. The constructor builds the slots once from a styled attribute. onInput then writes the
 * code into the slots by position, while onError and clearError restyle every slot together.
 */
package com.ldf.gulli.view.presentation.ui.pelnefen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.pelnefen.PelneFenItemView
import app.ui.getOrElse
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.PelneFenDisplayViewBinding

class PelneFenDisplayView : LinearLayout {
    /**
     * Filled only by the constructor and never resized, so its size caps how many characters
     * onInput can show.
     */
    private val inputViews = mutableListOf<PelneFenItemView>()
    private val binding: PelneFenDisplayViewBinding

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = PelneFenDisplayViewBinding.inflate(inflater, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PelneFenDisplayView, defStyle, 0)
        if (!isInEditMode) {
            // Attribute index 0 gives the slot count, defaulting to 0, which leaves the row empty;
            // the layout editor skips slot creation.
            for (i in 1..ta.getInteger(0, 0)) {
                val itemView = PelneFenItemView(context, null)
                inputViews.add(itemView)
                binding.root.addView(itemView)
            }
        }
        ta.recycle()
    }

    fun clearError() {
        inputViews.forEach {
            it.binding.input.setBackgroundResource(R.drawable.background_input)
            (it.binding.textSwitcher.getChildAt(1) as? TextView)?.setTextColor(it.context.getColor(R.color.black))
        }
    }

    fun onError() {
        inputViews.forEach {
            it.binding.input.setBackgroundResource(R.drawable.background_input_error)
            (it.binding.textSwitcher.getChildAt(1) as? TextView)?.setTextColor(it.context.getColor(R.color.errorText))
        }
    }

    fun onInput(code: String) {
        inputViews.forEachIndexed { index, pelneFenItemView ->
            val char = code.getOrElse(index, "")
            // Slots past the end of code get the "" fallback. Only changed slots reach setText, so
            // unchanged ones don't switch their TextSwitcher again.
            if (char != pelneFenItemView.inputText) {
                pelneFenItemView.inputText = char
                pelneFenItemView.binding.textSwitcher.setText(char)
            }
        }
    }

}
