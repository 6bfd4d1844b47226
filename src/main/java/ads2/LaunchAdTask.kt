package ads2

import app.ads.AdRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchAdTask(
    val loader: AdRequestManager,
    val wrapper: AdNode,
    val callback: (Any?, Any?, Any?, Any?) -> Any?
) : () -> Any {

    /**
     * Returns true at once; loadAdNode runs in a new coroutine on the main dispatcher.
     */
    override fun invoke(): Any {
        CoroutineScope(Dispatchers.Main)
            .launch {
            loader.loadAdNode(wrapper, callback)
        }
        return true
    }
}
