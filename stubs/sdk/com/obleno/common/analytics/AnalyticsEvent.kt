// Stands in for com.obleno.common.analytics.AnalyticsEvent of the Obleno ad SDK, which no registry
// serves: one event of the SDK's own analytics (id, category, level, parameters, caller context).
package com.obleno.common.analytics

import app.analytics5.AnalyticsLevel

class AnalyticsEvent(
    val id: String,
    val category: String,
    val level: AnalyticsLevel,
    val params: Map<String, Any?>,
    val customParams: Map<String, Any?>?,
)
