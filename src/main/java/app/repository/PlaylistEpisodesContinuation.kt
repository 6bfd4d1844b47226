/*
 * Fetches a playlist from videoApi and maps every entry with toMobile.
 */
package app.repository

import app.mapper.toMobile

suspend fun playlistEpisodesContinuation(remoteVideoRepository: RemoteVideoRepository, str: String, str2: String, str3: String, i: Int, i2: Int): List<Any?> {
	return remoteVideoRepository.videoApi.getPlaylist(str, str2, str3, i, i2).map { it.toMobile() }
}
