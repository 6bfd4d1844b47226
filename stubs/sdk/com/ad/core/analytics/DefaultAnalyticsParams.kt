// Stands in for com.ad.core.analytics.defaultAnalyticsParams of the ad SDK, which no registry serves:
// the parameters every SDK analytics event carries. Without the SDK there are none.
package com.ad.core.analytics

fun defaultAnalyticsParams(adManager: Any?, ad: Any?, macroContext: Any?): Map<String, Any> = emptyMap()
