/*
 * Retrofit declaration of one suspending address search that sends the user's text as q.
 */
package app.remote

import com.ldf.solrevex.view.data.remote.dto.result.FindAddressResultDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApi {
    /**
     * type and limit are fixed in the relative URL, so Retrofit adds q after them, for example
     * search?type=housenumber&limit=10&q=text.
     */
    @GET("search?type=housenumber&limit=10")
    suspend fun findAddress(@Query("q") query: String): FindAddressResultDTO
}
