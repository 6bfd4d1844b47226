/*
 * Retrofit declarations for search. Each call sends the ticket and profile id as headers.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.bundle.TextualSearchBundle
import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SearchApi {
    /**
     * The alphabet call is the only cache-tagged search request, and it returns a string-to-string
     * map.
     */
    @GET("v1/search/abc")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE",
        "HEADER_SOLREVEX_CACHE_MAX_AGE:1"
    )
    suspend fun getAlphabet(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String
    ): Map<String, String>

    /**
     * The recommendations call is a GET on the same v1/search path that textualSearch POSTs to
     * with a body, so the verb selects the behaviour.
     */
    @GET("v1/search")
    suspend fun getRecommendations(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String
    ): List<BlockDTO>

    @POST("v1/search")
    suspend fun textualSearch(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Body searchTextBundle: TextualSearchBundle
    ): List<BlockDTO>
}
