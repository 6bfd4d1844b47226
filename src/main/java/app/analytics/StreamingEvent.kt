/*
 * Holds one streaming event's position, offset, state and type as a kotlinx-serializable value,
 * with mutable previous position and rank.
 */
package app.analytics

import fr.mediametrie.streamingtagkotlin.enumeration.EventState
import fr.mediametrie.streamingtagkotlin.enumeration.EventType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import user.UserInfoProvider

/**
 * userInfoProvider is marked Transient, so it is left out of serialized form and comes back as
 * null.
 */
@Serializable
data class StreamingEvent(
    val position: Int = 0,
    val offset : Int?,
    val eventState: EventState,
    val eventType: EventType,
    @Transient
    var userInfoProvider: UserInfoProvider?  = null,
    var previousPosition : Int?  = null,
    var rank: Int? = null
)
