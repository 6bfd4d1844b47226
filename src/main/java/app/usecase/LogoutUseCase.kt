/*
 * Clears local bookmarks and watched records first, then logs the token out through UserApi,
 * whatever logout returns.
 */
package app.usecase

import app.download.UserApi
import app.result.Result

class LogoutUseCase(private val userRepository: UserApi, private val clearBookmarksAndWatched: ClearBookmarksAndWatched) {

    suspend fun execute(token: String): Result {
        clearBookmarksAndWatched.execute()
        return userRepository.logout(token)
    }
}
