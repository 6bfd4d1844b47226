/*
 * Holds one session id; as a data class, two instances are equal when their ids match.
 */
package app.session

data class SessionDetails(
    val sessionId: String
)
