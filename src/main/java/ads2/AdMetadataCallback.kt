/*
 * Stores the JSON string and flag on the macro context, then asks the loader for the ad list and
 * passes its result on together with that same context.
 */
package ads2

import app.ads.AdRequestManager
import addata.Ad
import macro.MacroContext

class AdMetadataCallback(
    val loader:  AdRequestManager,
    val context: MacroContext,
    val callback: (List<Ad>?, Map<Int, List<String>>?, Error?, String?, MacroContext) -> Unit
) : (Any?, Any?) -> Unit {

    override fun invoke(jsonString: Any?, nbofAds: Any?) {
        val jsonString = jsonString as String?
        val nbofAds = nbofAds as Boolean
        context.jsonString = jsonString
        context.nbofAds = nbofAds
        loader.requestAdsList(context) { ads, errorUrls, error, vastXml -> callback(ads, errorUrls, error, vastXml, context) }
    }
}
