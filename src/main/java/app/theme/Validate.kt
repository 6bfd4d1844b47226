/*
 * Profile event bundling a profile, a selected age view and the isTousModeEnabled flag into one
 * value.
 */
package app.theme

import app.profile3.ProfileEvent
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.solrevex.view.domain.model.Profile

data class Validate(
    val profile: Profile,
    val selectedAgeView: AgeView,
    val isTousModeEnabled: Boolean,
) : ProfileEvent
