/*
 * Base holder that pairs an optional VAST ad with optional error strings.
 */
package ads2

import vast.VastAd

abstract class AdResponse(
    var ad: VastAd?,
    var errors: List<String>?,
)
