package app.usecase

import app.download.UserApi
import com.ldf.solrevex.view.domain.model.User

/**
 * Use case pour récupérer l'utilisateur
 */
class GetUserUseCase(
    private val userRepository: UserApi
) {
    /**
     * forceRefresh defaults to false and is forwarded unchanged. Null when no user is stored (a guest).
     */
    suspend fun execute(forceRefresh: Boolean = false): User? {
        return userRepository.getUser(forceRefresh)
    }
}
