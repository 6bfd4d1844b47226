/*
 * Singleton SimpleValue holding a fixed string and no overrides of its own.
 */
package app.analytics4

data object SeriesDetail : PianoAnalytics.SimpleValue(value = "detail_serie")
