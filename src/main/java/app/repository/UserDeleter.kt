/*
 * Deletes the user on the server and, only if that succeeds, clears the local user and all
 * profiles.
 */
package app.repository

import app.common.Result

class UserDeleter(
    private val repository: UserRepositoryImpl,
    private val ticket: String
) {
    suspend operator fun invoke(): Result{
        val userDeleteRequest = repository.userApi.deleteUser(ticket = ticket)
        if (!userDeleteRequest.isSucceed){
            return repository.userMapper.toRequestResult(userDeleteRequest)
        }
        // Local data is cleared only after the remote delete succeeds, so a failed delete leaves
        // it intact.
        repository.userDao.remove()
        repository.profileDao.removeAll()

        return repository.userMapper.toRequestResult(userDeleteRequest)
    }
}
