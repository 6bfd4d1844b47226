/*
 * Response that carries a parsed VAST ad and no errors.
 */
package ads2

import vast.VastAd

class AdResult(ad: VastAd) : AdResponse(ad, null)
