// Stands in for the ad SDK's (Obleno) macro context, which no registry serves: the values that
// fill the [MACRO] tokens of ad and tracking URLs.
package macro

import errorcodes.VastErrorCode

class MacroContext(
    var random: String? = null,
    var errorCode: VastErrorCode? = null,
    var assetUri: String? = null,
    var adPlayhead: Double? = null,
    var contentPlayhead: Double? = null,
    var breakPosition: Int? = null,
    var adCount: Int? = null,
    var ua: String? = null,
) {
    var jsonString: String? = null
    var nbofAds: Boolean = false
    var blockedAdCategories: List<String>? = null

    /** Takes every value that [other] has set. */
    fun updateContext(other: MacroContext) {
        other.random?.let { random = it }
        other.errorCode?.let { errorCode = it }
        other.assetUri?.let { assetUri = it }
        other.adPlayhead?.let { adPlayhead = it }
        other.contentPlayhead?.let { contentPlayhead = it }
        other.breakPosition?.let { breakPosition = it }
        other.adCount?.let { adCount = it }
        other.ua?.let { ua = it }
        other.jsonString?.let { jsonString = it }
    }
}
