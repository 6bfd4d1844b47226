package ads2

import vast.Ad

/**
 * Success response: ad is set and errors starts null.
 */
class AdResult(ad: Ad) : AdResponse(ad, null)
