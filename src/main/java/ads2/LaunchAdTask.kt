/*
 * Starts processing of the final ad tree on the main dispatcher and returns true at once, before
 * that processing finishes.
 */
package ads2

import addata.Ad
import app.ads.AdRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchAdTask(
    val loader: AdRequestManager,
    val wrapper: AdNode,
    val callback: (List<Ad>?, Map<Int, List<String>>?, Error?, Pair<String?, Map<String, List<String>>?>?) -> Unit
) : () -> Any {

    override fun invoke(): Any {
        // Each call creates a new scope, so the launched job has no shared parent job.
        CoroutineScope(Dispatchers.Main)
            .launch {
            loader.processFinalAdTree(wrapper, callback)
        }
        return true
    }
}
