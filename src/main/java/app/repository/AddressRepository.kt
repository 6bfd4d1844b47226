/*
 * Implements the address source by running findAddressContinuation on the IO dispatcher inside
 * SafeApiCaller.safeApiCall, with ErrorDTO as the error type.
 */
package app.repository

import app.remote.AddressApi
import app.remote.SafeApiCaller
import app.download.AddressApi as AddressSource
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import kotlinx.coroutines.Dispatchers

class AddressRepository(
	private val gouvAPI: AddressApi
) : AddressSource {

	override suspend fun findAddress(str: String) =
		SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
			findAddressContinuation(gouvAPI, str)
		}
}
