/*
 * Sends a profile's watch-time limits to ProfileApi, spreading two limits over seven
 * WatchTimeBundle fields.
 */
package app.usecase

import app.download.ProfileApi
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.WatchTimeBundle

class SetProfileWatchTime(private val profileRepository: ProfileApi) {

    suspend fun execute(
        userId: String,
        profileId: String,
        firstLimit: Int,
        secondLimit: Int
    ): Result {
        // Positions 1, 2, 4 and 5 get firstLimit, and positions 3, 6 and 7 get secondLimit, so 30
        // and 60 give 30,30,60,30,30,60,60.
        val bundle = WatchTimeBundle(
            firstLimit, firstLimit, secondLimit,
            firstLimit, firstLimit, secondLimit, secondLimit
        )
        return profileRepository.setProfileWatchTime(userId, profileId, bundle)
    }
}
