/*
 * Adapts an untyped four-argument callback into ad manager creation. A non-null node list builds
 * an AdQueueManager that takes its configuration from the loader, and a null list passes the error
 * straight on.
 */
package ads2

import app.ads.AdRequestManager
import ad.manager.AdQueueManager
import macros.MacroContext
import registry.AdManagerRegistry

class AdManagerCallback(
   val loader: AdRequestManager,
   val context: MacroContext,
   val callback: (Any?, Any?) -> Any?
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(
        obj1: Any?,
        obj2: Any?,
        obj3: Any?,
        obj4: Any?
    ) {
        // The fourth argument is ignored. An argument of any other type makes its cast throw.
        val nodes      = (obj1 as List<*>?)
        val extensions = (obj2 as Map<*, *>?)
        val error      = (obj3 as Error?)
        if (nodes != null) {
            val manager = AdQueueManager(nodes, extensions, loader.settings, loader.adRequest.managerConfig)
            manager.macroContext = context
            val adRequest = loader.adRequest
            manager.requestConfig = adRequest.requestConfig
            // The manager is logged and registered before the callback receives it.
            loader.logAdManagerCreated(manager)
            AdManagerRegistry.adManagerCreatedWith(manager)
            callback(manager, null)
        } else {
            callback(null, error)
        }
    }
}
