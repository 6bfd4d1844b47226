/*
 * A ConstraintLayout that inflates its binding and attaches it to itself. It then sets up the
 * layout's text switcher so that new text slides up in while the old text slides up out, shown as
 * centred 36sp text in a brand colour.
 */
package app.pelnefen

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.PelneFenItemViewBinding

class PelneFenItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding = PelneFenItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    var inputText: String = ""

    init {
        binding.textSwitcher.setInAnimation(context, R.anim.slide_in_up)
        binding.textSwitcher.setOutAnimation(context, R.anim.slide_out_up)
        // The switcher calls this factory for each child view it creates, so every child it
        // alternates between gets the same style.
        binding.textSwitcher.setFactory {
            AppCompatTextView(binding.textSwitcher.context).apply {
                textAlignment = TEXT_ALIGNMENT_CENTER
                setTextColor(context.getColor(R.color.brand_blue_a_claro))
                textSize = 36f
                gravity = Gravity.CENTER
            }
        }
    }
}
