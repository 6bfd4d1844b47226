/*
 * Creates the Retrofit download API over a default OkHttp client. As a zero-argument function, the
 * factory can be handed to lazy in ApiHolder. Each call passes a full @Url, so the base URL set
 * here does not decide where a request goes.
 */
package app.transfer

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiServiceFactory : Function0<DownloadApi> {

    companion object {
        val instance = ApiServiceFactory()
    }

    override fun invoke(): DownloadApi {
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl("https://EMPTY")
            .build()
        return retrofit.create(DownloadApi::class.java)
    }

}
