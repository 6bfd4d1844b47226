/*
 * Fetches the user from the remote user API using the stored user's ticket.
 */
package app.repository

import com.ldf.solrevex.view.data.local.entity.UserEntity

class GetUserRequest(
    private val repository: UserRepositoryImpl,
    private val localUser: UserEntity
) {
    suspend operator fun invoke() = repository.userApi.getUser(ticket = localUser.ticket)
}
