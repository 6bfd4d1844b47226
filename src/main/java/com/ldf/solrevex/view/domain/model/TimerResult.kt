/*
 * Holds a timer result; only lastMediaId and position are read-only after construction.
 */
package com.ldf.solrevex.view.domain.model

data class TimerResult(
    var date: Int,
    var profileId: Int,
    val lastMediaId: String,
    val position: String,
    var videoUsage: Int,
    var todayWatchRemainingTime: Int
)
