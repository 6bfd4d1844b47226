/*
 * Pairs a fixed Mutex2 with a replaceable, initially null SessionSubscriber; reassigning it
 * changes equals and hashCode.
 */
package app.session

import app.sync.Mutex2

data class Dependency(
    val mutex: Mutex2,
    var subscriber: SessionSubscriber? = null
)
