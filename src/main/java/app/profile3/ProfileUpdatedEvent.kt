/*
 * Carries an updated Profile to profile event handlers.
 */
package app.profile3

import com.ldf.solrevex.view.domain.model.Profile

class ProfileUpdatedEvent(val updatedProfile: Profile): ProfileEvent
