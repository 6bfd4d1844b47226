/*
 * Sealed base for topic results; every result carries an integer statusCode.
 */
package app.topics2

sealed class TopicsResult(val statusCode: Int)
