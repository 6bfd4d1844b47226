/*
 * Retrofit declarations for the audio endpoints. Most calls send the ticket and profile id as
 * x-ticket and x-idprofile headers, and paged calls take offset and limit queries. Every method
 * except getHome and tokenize is tagged with the HEADER_SOLREVEX_CACHE override header. Only
 * getAllProgram also sets a max-age value.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.MotherProgramDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDetailsDTO
import com.ldf.solrevex.view.data.remote.dto.result.GetListResultDTO
import com.ldf.solrevex.view.data.remote.dto.result.GetPlaylistsResultDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AudioApi {
    /**
     * This is the only audio call that needs no ticket or profile headers, and it carries a
     * max-age of 60 with the override marker.
     */
    @GET("v1/audio/listallseriemere")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE",
        "HEADER_SOLREVEX_CACHE_MAX_AGE:60"
    )
    suspend fun getAllProgram(): List<MotherProgramDTO>

    /**
     * Unlike the other audio reads, the home request has no cache header.
     */
    @GET("v1/audio/home")
    suspend fun getHome(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String
    ): List<BlockDTO>

    /**
     * getPlaylists uses the same v1/audio/{tag} path but expects a different result type, so the
     * tag chosen decides which shape the body must have.
     */
    @GET("v1/audio/{tag}")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    /**
     * Because the QueryMap is encoded, its keys and values are sent exactly as given, so callers
     * must percent-encode them first. They are appended after offset and limit.
     */
    suspend fun getList(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("tag") tag: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap(encoded = true) queries: Map<String, String>
    ): GetListResultDTO

    @GET("v1/audio/player/{mediaId}")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    suspend fun getPlayerInfo(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("mediaId") mediaId: String
    ): List<BlockDTO>

    /**
     * With encoded set on code, Retrofit does not escape it, so a value such as a/b becomes two
     * path segments, detail/a/b.
     */
    @GET("v1/audio/detail/{code}")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    suspend fun getPlaylistDetails(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("code", encoded = true) code: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): PlaylistDetailsDTO

    @GET("v1/audio/{tag}")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    suspend fun getPlaylists(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("tag") tag: String
    ): GetPlaylistsResultDTO

    /**
     * seasonNumber is a String path value, so it goes into the URL unchanged after Retrofit's
     * usual path escaping.
     */
    @GET("v1/audio/motherprogram/{idmotherprogram}/season/{seasonnumber}")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    suspend fun getProgramDetails(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("idmotherprogram") idProgram: String,
        @Path("seasonnumber") seasonNumber: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<BlockDTO>

    /**
     * This request has the same path and parameters as getProgramDetails with /more appended, but
     * it returns bare episodes instead of blocks.
     */
    @GET("v1/audio/motherprogram/{idmotherprogram}/season/{seasonnumber}/more")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE"
    )
    suspend fun getSeasonMore(
        @Header("x-ticket") ticket: String,
        @Header("x-idprofile") profileId: String,
        @Path("idmotherprogram") idProgram: String,
        @Path("seasonnumber") seasonNumber: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<EpisodeDTO>

    @GET
    suspend fun tokenize(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("token") token: String
    ): List<EpisodeDTO.MediaDTO.SourceDTO>
}
