package app.ui.form

import android.view.KeyEvent
import android.widget.TextView
import com.ldf.gulli.view.databinding.LayoutInputBinding
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput

/**
 * The IME action of a FormInput's EditText: NEXT and DONE validate the field and go to the
 * observer set with onNextOrDone. Returns false, so the keyboard's own handling (moving to the
 * next field, closing) still runs.
 */
class EditorActionListener(
    private val binding: LayoutInputBinding,
    private val input: FormInput
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (view === binding.editText &&
            (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT ||
                actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        ) {
            input.validate(true)
            input.nextOrDoneObserver?.invoke(actionId)
        }
        return false
    }
}
