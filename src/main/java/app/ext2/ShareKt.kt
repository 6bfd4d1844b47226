package app.ext2

import android.content.Context
import android.content.Intent

/**
 * Offers the text to the apps that can receive it (e-mail, messages) through the system chooser.
 * Does nothing without a context.
 */
fun Context?.share(text: String) {
    val context = this ?: return
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
