/*
 * Retrofit declaration fetching every theme, cache-tagged with the override marker and a max-age
 * of 1.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.dto.ThemesDTO
import retrofit2.http.GET
import retrofit2.http.Headers

interface ThemeApi {
    @GET("v1/theme")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE",
        "HEADER_SOLREVEX_CACHE_MAX_AGE:1"
    )
    suspend fun getAllThemes(): ThemesDTO
}
