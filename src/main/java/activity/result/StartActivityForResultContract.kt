package activity.result

import android.content.Context
import android.content.Intent
import e.a_2

/**
 * An [ActivityResultContract] that passes the given [Intent] on unchanged and wraps the
 * returned result code and data.
 */
class StartActivityForResultContract : ActivityResultContract<Intent, a_2>() {
    companion object {
        const val EXTRA_ACTIVITY_OPTIONS_BUNDLE = "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        // Returns the caller's own instance, so changes the caller makes to it afterwards still
        // apply.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): a_2 {
        // Intent data may be null, for example on a cancelled result, and is passed through.
        return a_2(resultCode, intent)
    }
}
