/*
 * Turns an input into an Intent and parses a returned result code and optional Intent into an
 * output; by default no synchronous result is offered.
 */
package activity.result

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    class SynchronousResult<O>(val value: O)

    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
