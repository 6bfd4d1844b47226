/*
 * Retrofit declarations for profile management. Here the ticket, and the profile id where needed,
 * travel as path segments rather than headers. Profile setting writes are POST calls with a bundle
 * body, and most of them return the updated ProfileDTO. Bookmark calls return the whole
 * BookmarksDTO after each change.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle
import com.ldf.solrevex.view.data.remote.bundle.CreateProfileBundle
import com.ldf.solrevex.view.data.remote.bundle.ExclusionBundle
import com.ldf.solrevex.view.data.remote.bundle.GodModeBundle
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle
import com.ldf.solrevex.view.data.remote.bundle.TimerBundle
import com.ldf.solrevex.view.data.remote.bundle.TousModeBundle
import com.ldf.solrevex.view.data.remote.bundle.UpdateProfileBundle
import com.ldf.solrevex.view.data.remote.bundle.WatchTimeBundle
import com.ldf.solrevex.view.data.remote.dto.AvatarCategoryDTO
import com.ldf.solrevex.view.data.remote.dto.AvatarDTO
import com.ldf.solrevex.view.data.remote.dto.BookmarksDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.ProfileDTO
import com.ldf.solrevex.view.data.remote.dto.RequestResultDTO
import com.ldf.solrevex.view.data.remote.dto.result.CreateProfileResultDTO
import com.ldf.solrevex.view.data.remote.dto.result.TimerResultDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {
    /**
     * Adding and deleting a bookmark share one path and differ only by verb, so the HTTP method
     * alone decides the action.
     */
    @POST("v1/profiles/{ticket}/profile/{profileId}/bookmark/{programId}")
    suspend fun addBookmark(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Path("programId") programId: String
    ): BookmarksDTO

    /**
     * Creation uses only the ticket, because the new profile's id is not known until the result
     * comes back.
     */
    @POST("v1/profiles/{ticket}")
    suspend fun createProfile(
        @Path("ticket") ticket: String,
        @Body createProfileBundle: CreateProfileBundle
    ): CreateProfileResultDTO

    @DELETE("v1/profiles/{ticket}/profile/{profileId}/bookmark/{programId}")
    suspend fun deleteBookmark(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Path("programId") programId: String
    ): BookmarksDTO

    /**
     * Sends DELETE to the same path that getProfile reads and updateProfile replaces, and returns
     * a generic RequestResultDTO.
     */
    @DELETE("v1/profiles/{ticket}/profile/{profileId}")
    suspend fun deleteProfile(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String
    ): RequestResultDTO

    /**
     * The exclusion list goes in the body, and the response is the profile rather than a separate
     * list.
     */
    @POST("v1/profiles/{ticket}/profile/{profileId}/excluded")
    suspend fun excludePrograms(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body exclusionBundle: ExclusionBundle
    ): ProfileDTO

    @GET("v1/profiles/{ticket}/profile/{profileId}/bookmarks")
    suspend fun getAllBookmarks(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String
    ): BookmarksDTO

    /**
     * The avatar calls need no ticket, and the flat list comes back keyed by string.
     */
    @GET("v1/profiles/avatars/groupedbycategory")
    suspend fun getAvatarCategories(): List<AvatarCategoryDTO>

    @GET("v1/profiles/avatars/list")
    suspend fun getAvatars(): Map<String, AvatarDTO>

    @GET("v1/profiles/{ticket}/profile/{profileId}")
    suspend fun getProfile(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String
    ): ProfileDTO

    /**
     * The return type is Any, so whatever the converter produces is handed back untyped, and
     * callers must inspect it themselves.
     */
    @GET("v1/profiles/{ticket}")
    suspend fun getProfiles(@Path("ticket") ticket: String): Any

    /**
     * Retrofit adds query parameters in declaration order, so this URL ends with limit then
     * offset, which is the reverse of the audio calls.
     */
    @GET("v1/profiles/{ticket}/profile/{profileId}/watched")
    suspend fun getWatchedList(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): List<EpisodeDTO>

    @POST("v1/profiles/{ticket}/profile/{profileId}/ageview")
    suspend fun setAgeView(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body ageViewBundle: AgeViewBundle
    ): ProfileDTO

    @POST("v1/profiles/{ticket}/profile/{profileId}/godmode")
    suspend fun setGodMode(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body godModeBundle: GodModeBundle
    ): ProfileDTO

    @POST("v1/profiles/{ticket}/profile/{profileId}/theme")
    suspend fun setTheme(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body themeBundle: ThemeBundle
    ): ProfileDTO

    @POST("v1/profiles/{ticket}/profile/{profileId}/tousmode")
    suspend fun setTousMode(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body tousModeBundle: TousModeBundle
    ): ProfileDTO

    /**
     * The method is named for watch time but posts to the parentalcontrol path.
     */
    @POST("v1/profiles/{ticket}/profile/{profileId}/parentalcontrol")
    suspend fun setWatchTime(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body watchTimeBundle: WatchTimeBundle
    ): ProfileDTO

    /**
     * Unlike the other setters, the timer call returns a TimerResultDTO instead of the profile.
     */
    @POST("v1/profiles/{ticket}/profile/{profileId}/timer")
    suspend fun timer(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body timerBundle: TimerBundle
    ): TimerResultDTO

    /**
     * The only PUT here replaces the profile with the update bundle.
     */
    @PUT("v1/profiles/{ticket}/profile/{profileId}")
    suspend fun updateProfile(
        @Path("ticket") ticket: String,
        @Path("profileId") profileId: String,
        @Body updateProfileBundle: UpdateProfileBundle
    ): ProfileDTO
}
