/*
 * Runs block with scope as its receiver and returns its result.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope

internal suspend fun MainThreadBlockCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Any?,
): Any? = block(scope)
