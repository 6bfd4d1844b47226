/*
 * Runs block on a dispatcher backed by a Handler on the main looper, suspending the caller until
 * it finishes and returning its result.
 */
package coroutines

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun MainThreadCoroutine(block: suspend CoroutineScope.() -> Any?): Any? =
    withContext(
        Handler(Looper.getMainLooper()).asCoroutineDispatcher(
            "MainThreadHandlerDispatcher",
        ),
    ) {
        MainThreadBlockCoroutine(this, block)
    }
