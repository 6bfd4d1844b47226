/*
 * Navigation action to the web view screen; reading arguments stores the WebViewParams in a new
 * Bundle under "params".
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.WebViewParams
import java.io.Serializable

data class GoToWebview(
    val params: WebViewParams
) : NavDirections {
    override val actionId: Int = R.id.go_to_webview

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins when both interfaces apply; the test uses the declared class, so any
            // subclass instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                // Thrown on each read of arguments, not at construction, when neither interface is
                // implemented.
                throw UnsupportedOperationException(WebViewParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
