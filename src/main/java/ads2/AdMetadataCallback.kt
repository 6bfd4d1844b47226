package ads2

import app.ads.AdRequestManager
import macros.MacroContext

class AdMetadataCallback(
    val loader:  AdRequestManager,
    val context: MacroContext,
    val callback: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(jsonString: Any?, nbofAds: Any?) {
        val jsonString = jsonString as String?
        val nbofAds = nbofAds as Boolean
        // The context is updated before retrieveAds, so the request uses these new values.
        context.jsonString = jsonString
        context.nbofAds = nbofAds
        loader.retrieveAds(context, AdManagerCallback(loader, context, callback))
    }
}
