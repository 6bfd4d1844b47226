/*
 * Hands a successful result's data to updateProfile; data that isn't a Profile throws
 * ClassCastException.
 */
package app.profile3

import com.ldf.solrevex.view.domain.model.Profile
import app.result.Result

suspend fun ProfileUpdateTask(owner: ProfileSessionManager, event: Result.Success) {
    owner.updateProfile(event.data as Profile)
}
