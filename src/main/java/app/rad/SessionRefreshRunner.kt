/*
 * Reposts itself on CommonContext.handler every CommonContext.interval seconds, then launches
 * SessionRefreshTask on an IO coroutine.
 */
package app.rad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SessionRefreshRunner : Runnable {
    override fun run() {
        CommonContext.handler.postDelayed(this, CommonContext.interval * 1000L)
        CoroutineScope(Dispatchers.IO).launch(block = SessionRefreshTask())
    }
}
