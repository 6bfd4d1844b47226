/*
 * When the field gains focus, the motion layout moves to its end state. When it loses focus, the
 * input is validated and the layout returns to its start state only if the text is empty.
 */
package app.ui.form

import android.view.View
import com.ldf.gulli.view.databinding.LayoutInputBinding
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput

class FormInputFocusListener(private val binding: LayoutInputBinding, private val formInput: FormInput) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            binding.motionLayout.transitionToEnd()
        } else {
            formInput.validate(true)
            val editable = binding.editText.text
            if (editable.isEmpty())
                binding.motionLayout.transitionToStart()
        }
    }
}
