// Stands in for the ad SDK's (Obleno) ad, which no registry serves: one inline VAST ad with the
// wrappers that led to it.
package addata

import vast.VastAd

class Ad(val id: String?, val inlineAd: VastAd, val wrappers: List<VastAd>)
