/*
 * Reads player info and returns the items of the first block typed "recommandation" that are
 * ProgramDTO, each mapped with toMobile.
 */
package app.repository

import app.mapper.toMobile
import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO

suspend fun playerRecommendationsContinuation(remoteVideoRepository: RemoteVideoRepository, str: String, str2: String, str3: String): List<Any?> {
	val playerInfo = remoteVideoRepository.videoApi.getPlayerInfo(str, str2, str3)
	val blockDTO: BlockDTO? = playerInfo.firstOrNull { it.type == "recommandation" }
	val items = blockDTO?.items
	// Items of any other type are filtered out, and a missing block or missing items give an empty
	// list.
	return items?.filterIsInstance<ProgramDTO>()?.map { it.toMobile() } ?: emptyList()
}
