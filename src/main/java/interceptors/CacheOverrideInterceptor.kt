/*
 * Waits for the response, then rewrites its cache-control header when the request carries the
 * override marker, so the response cache keeps it for the chosen freshness.
 */
package interceptors

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

object CacheOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)

        if (originalRequest.header("HEADER_SOLREVEX_CACHE") == "HEADER_SOLREVEX_CACHE_OVERRIDE") {
            // Max age is in minutes and defaults to 10; a non-numeric value makes toInt throw. "5"
            // gives max-age=300, max-stale=2592000 in seconds.
            val maxAge = originalRequest.header("HEADER_SOLREVEX_CACHE_MAX_AGE")?:"10"
            return originalResponse.newBuilder()
                .header(
                    "cache-control",
                    CacheControl.Builder().maxAge(maxAge.toInt(), TimeUnit.MINUTES).maxStale(30, TimeUnit.DAYS)
                        .build().toString()
                )
                .build()
        }

        return originalResponse
    }
}
