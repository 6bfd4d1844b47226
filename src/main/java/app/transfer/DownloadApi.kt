/*
 * Declares one GET call that takes a full URL and streams the response body instead of buffering
 * it in memory.
 */
package app.transfer

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    @Streaming
    @GET
    suspend fun fetchFile(@Url url: String): ResponseBody

}
