// Stands in for the ad SDK's (Obleno) VAST fetch parameters, which no registry serves: where a
// wrapper's next VAST document is fetched from and which URLs report its errors.
package vast

class FetchParams(
    val url: String?,
    val allowWrapper: Boolean? = null,
    val errorUrls: List<String>? = null,
)
