// Stands in for the ad SDK's (Obleno) request manager, which no registry serves (the tree's copy,
// src/main/java/app/ads/AdRequestManager.kt, is of another SDK version and stays out). The ad
// server stand-in has no ads: every request is answered "no ads", on the main thread, as the SDK
// hands its answers over.
package app.ads

import addata.Ad
import android.os.Handler
import android.os.Looper
import errors.AdError
import macro.MacroContext
import java.util.UUID

class AdRequestManager(val adRequest: AdRequest) {

    fun requestAds(responseHandler: (String?, String?, AdError?, List<Ad>?, MacroContext) -> Unit) {
        val macroContext = MacroContext(random = UUID.randomUUID().toString())
        Handler(Looper.getMainLooper()).post {
            responseHandler(null, null, AdError(AdError.AdErrorType.NO_ADS), emptyList(), macroContext)
        }
    }
}
