/*
 * Sends an order id and its signature to UserApi as a subscription, using the session ticket as
 * the token.
 */
package app.usecase

import app.download.UserApi
import app.profile3.ProfileSessionManager
import app.result.Result
import com.ldf.solrevex.view.data.remote.bundle.SubscribeBundle
import com.ldf.solrevex.view.domain.model.InvalidTicketError

class SubscribeUser(private val userRepository: UserApi, private val sessionManager: ProfileSessionManager) {

    suspend fun execute(orderId: String, signature: String): Result {
        val subscribeBundle = SubscribeBundle(orderId, signature)
        // With no ticket, UserApi is never called, and the result is an Error with code -42
        // carrying InvalidTicketError.
        return sessionManager.ticket?.let { token -> userRepository.subscribe(token, subscribeBundle) }
            ?: Result.Error(-42, listOf(InvalidTicketError))
    }
}
