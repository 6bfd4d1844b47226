/*
 * Fetches a list from the repository's videoApi with all arguments passed through unchanged, and
 * maps the response with toMobile.
 */
package app.repository

import app.mapper.toMobile
import com.ldf.solrevex.view.domain.model.ListResult

suspend fun gameListContinuation(
	remoteVideoRepository: RemoteVideoRepository,
	str: String,
	str2: String,
	str3: String,
	i: Int,
	i2: Int,
	map: Map<String, String>
): ListResult {
	return remoteVideoRepository.videoApi.getList(str, str2, str3, i, i2, map).toMobile()
}
