/*
 * Retrofit declarations for game reads plus a token exchange. The reads send the ticket and
 * profile id as headers and return lists of blocks.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.data.remote.dto.result.TokenizationResultDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Url

interface GameApi {
    /**
     * Only the game-by-id read carries the cache override header; getHome does not.
     */
    @GET("v1/game/player/{id}")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    suspend fun getGameById(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("id") gameId: String
    ): List<BlockDTO>

    @GET("v1/game/home")
    suspend fun getHome(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String
    ): List<BlockDTO>

    /**
     * Has the same shape as AudioApi.tokenize, but this one is parsed as a list of
     * TokenizationResultDTO.
     */
    @GET
    suspend fun tokenize(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("token") token: String
    ): List<TokenizationResultDTO>
}
