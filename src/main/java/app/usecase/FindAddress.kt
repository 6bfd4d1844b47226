/*
 * Passes a free-text address query to AddressApi and returns its Result.
 */
package app.usecase

import app.download.AddressApi
import app.result.Result

class FindAddress(private val gouvRepository: AddressApi) {

    suspend fun execute(query: String): Result {
        return gouvRepository.findAddress(query)
    }
}
