/*
 * Plugin config read from JSON, where each property falls back to its default when its key is
 * absent.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonClass
import config.ConfigPlugin
import app.topics2.TopicsCacheType

@JsonClass(generateAdapter = true)
data class ConfigTopicsPlugin (
    override val enabled:Boolean = false,
    val shouldRecordObservation:Boolean = true,
    val sessionLifetime: Long = 7200,
    val cacheType: TopicsCacheType = TopicsCacheType.OVERRIDE
    ) : ConfigPlugin
