/*
 * Turns one callback value into a registration screen reaction, chosen by index. The value is cast
 * to the type that branch expects, and a mismatch throws ClassCastException.
 */
package app.navigation3

import app.ext2.navigate
import app.parental.ui.ParentalCompanionHost
import app.theme.StatusBarTheme
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.register.RegisterFragment

class RegisterUriCallback(private val fragment: RegisterFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            // Indices 0 to 3 act the same way: a true value shows the not-parent error, and false
            // does nothing.
            0 -> if (p1 as Boolean) {
                fragment.showNotParentError()
            }
            1 -> if (p1 as Boolean) {
                fragment.showNotParentError()
            }
            2 -> if (p1 as Boolean) {
                fragment.showNotParentError()
            }
            3 -> if (p1 as Boolean) {
                fragment.showNotParentError()
            }
            // The value must be an Int. The status bar turns light only when it equals this exact
            // id.
            4 -> if ((p1 as Int) == 2131362292) {
                fragment.setStatusBarTheme(StatusBarTheme.LIGHT)
            }
            else -> {
                // Any other index ignores the value and opens the confidentiality web view.
                fragment.navigate(ParentalCompanionHost.Companion.goToWebview(WebViewParams.CONFIDENTIALITY))
            }
        }
    }
}
