/*
 * Forwards each rollouts state change to the user metadata as one list, rebuilding every
 * assignment as a user-metadata assignment with the same five fields.
 */
package app.rollouts

import rolloutsstate.RolloutsState
import rolloutsstate.RolloutsStateListener
import usermetadata.UserMetadata
import usermetadata.UserMetadataRolloutAssignment

/**
 * Copies every rollout assignment of a new rollouts state into the user metadata.
 */
class
UserMetadataRolloutsSubscriber constructor(private val userMetadata: UserMetadata) :
    RolloutsStateListener {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        // An empty state still produces a call, with an empty list.
        userMetadata.updateRolloutsState(rolloutsState.rolloutAssignments.map {
            UserMetadataRolloutAssignment.create(
                it.rolloutId,
                it.parameterKey,
                it.parameterValue,
                it.variantId,
                it.templateVersion
            )
        })
    }
}
