/*
 * Block event carrying the profile that was clicked in a list.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Profile

data class ClickOnProfile(val profile: Profile) : BlockEvent
