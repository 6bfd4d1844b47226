/*
 * After each edit, moves the input's motion layout to its end state when the field holds any
 * non-whitespace text. It never moves the layout back, so clearing the field leaves the layout
 * where it is.
 */
package app.ui.form

import android.text.Editable
import android.text.TextWatcher
import com.ldf.gulli.view.databinding.LayoutInputBinding

class FormInputTextWatcher(private val binding: LayoutInputBinding) : TextWatcher {
    override fun afterTextChanged(mEdit: Editable) {
        val text = binding.editText.text
        if (!text.isBlank()) {
            binding.motionLayout.transitionToEnd()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
