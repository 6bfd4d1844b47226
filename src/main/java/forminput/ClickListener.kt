package forminput

import android.view.View
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput

/**
 * FormInput's click listeners: kind 0 is the field's root, 1 its EditText (both open the picker of
 * an address, country or date field through trigger), 2 the end icon of a password field, which
 * shows or hides the password.
 */
class ClickListener(private val input: FormInput, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> FormInput.updatePasswordVisibility(input)
            else -> input.trigger()
        }
    }
}
