/*
 * Retrofit declaration of the configuration fetch, which is cache-tagged with the override marker
 * and a max-age of 1440.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.dto.ConfigurationDTO
import retrofit2.http.GET
import retrofit2.http.Headers

interface ConfigurationApi {
    @GET("v1/conf")
    @Headers(
        "HEADER_SOLREVEX_CACHE:HEADER_SOLREVEX_CACHE_OVERRIDE",
        "HEADER_SOLREVEX_CACHE_MAX_AGE:1440"
    )
    suspend fun getConfiguration(): ConfigurationDTO
}
