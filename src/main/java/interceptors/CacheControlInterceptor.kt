/*
 * Strips any cache-control header before sending; if proceeding throws, it retries the request as
 * cache-only and accepts stored responses up to 14 days stale.
 */
package interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request: Request = chain
                .request()
                .newBuilder()
                .removeHeader("cache-control")
                .build()

            return chain.proceed(request)

        } catch (e: Exception) {
            // chain.request() is still the unmodified request; onlyIfCached makes OkHttp answer
            // from cache or with a 504, and a second failure is not caught.
            val request: Request = chain
                .request()
                .newBuilder()
                .cacheControl(
                    CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(14, TimeUnit.DAYS)
                        .build()
                )
                .removeHeader("Pragma")
                .build()

            return chain.proceed(request)
        }
    }
}
