package formatter

import android.text.Editable
import android.text.TextWatcher

/**
 * Formats a phone field as it is typed, in pairs of digits: "0612345678" shows as
 * "06 12 34 56 78" (14 characters, FormInput's length limit for PHONE). FormInput strips the
 * spaces again before its observers see the value.
 */
class PhoneFormatter private constructor() : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }
        val formatted = digits.chunked(2).joinToString(" ")
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    companion object {
        fun phone(): TextWatcher = PhoneFormatter()
    }
}
