package app.adcallback

import addata.Ad
import app.browser.LanviRenAdManager
import app.logging.loge
import macro.MacroContext

/**
 * Answer of an ad request (AdRequestManager.requestAds) for the captured [target]; [kind] selects
 * whose answer it is. Kind 3: the podcast ad manager, which ends the ad break when the request
 * failed or brought no ad.
 */
class AdRequestCallback(private val target: Any?, private val kind: Int) :
        (List<Ad>?, Map<Int, List<String>>?, Error?, String?, MacroContext) -> Unit {

    override fun invoke(ads: List<Ad>?, errorTrackingUrls: Map<Int, List<String>>?, error: Error?, vastXml: String?, macroContext: MacroContext) {
        when (kind) {
            3 -> with(target as LanviRenAdManager) {
                loge("--LanviRenAdManager--", "connectObleno: requestAds")
                // An error or an empty answer clears the ad state instead of playing; the ad
                // session that plays ads comes from the ad SDK, so without one the break ends too.
                if (error != null || ads.isNullOrEmpty()) {
                    loge("--LanviRenAdManager--", "connectObleno: requestAds failure")
                    error?.printStackTrace()
                }
                clearObleno()
            }
        }
    }
}
