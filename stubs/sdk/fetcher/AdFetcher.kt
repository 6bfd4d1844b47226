// Stands in for the ad SDK's (Obleno) VAST fetcher, which no registry serves. The ad server answers
// with no ad: every fetch fails with NO_ADS, so the player goes straight to the content. Tracking
// and error URLs are not called.
package fetcher

import ad.core.support.Result
import errors.AdError

class AdFetcher : AdFetcherManagerApi {

    fun fetch(url: String, timeout: Double, callback: (Any?) -> Unit) {
        callback(Result.Failure(AdError.buildSdkError(AdError.AdErrorType.NO_ADS)))
    }

    fun eventFetch(url: String, macroContext: Any?, callback: ((Any?) -> Unit)?) {
    }

    fun cancelAll() {
    }
}
