package text

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message for the user, held either as ready text (from the API or a validator) or as a string
 * resource that is read when it is shown.
 */
sealed class TextMessage {
    abstract fun asString(context: Context?): String

    data class Plain(val text: String) : TextMessage() {
        override fun asString(context: Context?): String = text
    }

    data class Text(val text: String) : TextMessage() {
        override fun asString(context: Context?): String = text
    }

    data class Resource(@StringRes val resId: Int) : TextMessage() {
        override fun asString(context: Context?): String = context?.getString(resId).orEmpty()
    }

    data class Res(@StringRes val resId: Int) : TextMessage() {
        override fun asString(context: Context?): String = context?.getString(resId).orEmpty()
    }
}
