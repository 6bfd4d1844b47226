package app.repository

import app.mapper.ProgramMapper

suspend fun gameListContinuation(
	remoteVideoRepository: RemoteVideoRepository,
	str: String,
	str2: String,
	str3: String,
	i: Int,
	i2: Int,
	map: Map<String, Any?>
): List<Any?>? {
	// The whole getList response goes through a single toMobile call, not one call per item.
	return ProgramMapper.toMobile(remoteVideoRepository.videoApi.getList(str, str2, str3, i, i2, map))
}
