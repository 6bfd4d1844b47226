/*
 * Declares the Retrofit endpoints for video content, each a suspend function that returns parsed
 * DTOs. Every method except tokenize sends the caller's x-ticket and x-idprofile headers, and
 * list-type calls page with offset and limit query values. Some methods add fixed
 * HEADER_SOLREVEX_CACHE headers through @Headers. tokenize instead takes a full URL along with its
 * own key and token headers.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.MotherProgramDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDetailsDTO
import com.ldf.solrevex.view.data.remote.dto.result.GetListResultDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface VideoApi {

    @GET("v1/video/home")
    suspend fun getHome(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
    ): List<BlockDTO>

    /**
     * encoded = true makes Retrofit put the map's keys and values into the query as given, without
     * percent-encoding, so the caller must supply them already encoded.
     */
    @GET("v1/video/list/{tag}")
    suspend fun getList(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("tag") tag: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap(encoded = true) queries: Map<String, String>,
    ): GetListResultDTO

    @GET("v1/video/motherprogram/{idmotherprogram}/season/{seasonnumber}")
    @Headers("HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE")
    suspend fun getProgramDetails(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("idmotherprogram") idProgram: String,
        @Path("seasonnumber") seasonNumber: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<BlockDTO>

    /**
     * Sends two static headers, the override flag shared with the other cached methods plus a
     * max-age entry; each one is written as name:value.
     */
    @GET("v1/video/listallseriemere")
    @Headers("HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE", "HEADER_SOLREVEX_CACHE_MAX_AGE:60")
    suspend fun getAllProgram(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
    ): List<MotherProgramDTO>

    @GET("v1/video/motherprogram/{idmotherprogram}/season/{seasonnumber}/more")
    @Headers("HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE")
    suspend fun getSeasonMore(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("idmotherprogram") idProgram: String,
        @Path("seasonnumber") seasonNumber: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<EpisodeDTO>

    /**
     * url is an ordinary path value, so Retrofit percent-encodes it, including any slash: a value
     * like a/b becomes v1/video/a%2Fb.
     */
    @GET("v1/video/{url}")
    suspend fun getPlaylist(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("url") url: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<EpisodeDTO>

    @GET("v1/video/player/{mediaId}")
    @Headers("HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE")
    suspend fun getPlayerInfo(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("mediaId") mediaId: String,
    ): List<BlockDTO>

    /**
     * Unlike getPlaylist, encoded = true keeps the value as given, so a linkMore such as a/b stays
     * a multi-segment path, v1/video/a/b.
     */
    @GET("v1/video/{linkmore}")
    suspend fun getContextualPlaylist(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("linkmore", encoded = true) linkMore: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): PlaylistDetailsDTO

    @GET
    suspend fun tokenize(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("token") token: String,
    ): List<EpisodeDTO.MediaDTO>

}
