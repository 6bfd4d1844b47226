// Stands in for the ad SDK's (Obleno) parsed VAST ad, which no registry serves: the fields the ad
// request code reads (an inline ad has extensions, a wrapper has fetch parameters).
package vast

class VastAd(
    val id: String?,
    val extensions: List<Any>? = null,
    val fetchParams: FetchParams? = null,
    val vendor: Vendor? = null,
)
