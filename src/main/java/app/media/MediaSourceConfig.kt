/*
 * Bundles a source table, an optional MIME type and a data source factory into one value.
 */
package app.media

import app.source.DataSourceFactory
import app.source.ElementTable

data class MediaSourceConfig(
    val source: ElementTable,
    val mimeType: String?,
    val dataSource: DataSourceFactory,
) : AnalyticsLifecycle()
