/*
 * Turns the features of an address API response into FullAddress values and drops features that
 * have no properties.
 */
package app.repository

import app.remote.AddressApi
import com.ldf.solrevex.view.domain.model.FullAddress

suspend fun findAddressContinuation(gouvAPI: AddressApi, str: String): List<FullAddress> {
	return gouvAPI.findAddress(str).features?.mapNotNull {
		it.properties?.let {
			 // Missing name, postcode or city become empty strings, so a partial feature still
			 // yields an address.
			 FullAddress(it.name ?: "", it.postcode ?: "", it.city ?: "")
		}
	} ?: emptyList()
}
