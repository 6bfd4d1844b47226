package app.theme

import com.ldf.solrevex.view.domain.model.Avatar

/**
 * Profile event carrying the whole Avatar, not just its id.
 */
data class Select(
    val avatar: Avatar,
) : ProfileEvent
