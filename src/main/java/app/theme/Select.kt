/*
 * Profile event carrying a single avatar as its payload, compared by value.
 */
package app.theme

import app.profile3.ProfileEvent
import com.ldf.gulli.view.domain.model.Avatar

data class Select(
    val avatar: Avatar,
) : ProfileEvent
