package ads2

import vast.Ad

/**
 * Each subclass fills one of ad or errors; errors stays mutable and may be replaced later.
 */
abstract class AdResponse(
    var ad: Ad?,
    var errors: List<String>?,
)
