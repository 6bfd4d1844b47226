/*
 * Sends v1/conf through ConfigurationApi over OkHttp with CacheOverrideInterceptor as a network
 * interceptor, and records the cache-control each answer carries once it reaches an application
 * interceptor. It then makes a plain request to v1/theme to show that answers without the override
 * keep the server's header.
 */
package interceptors

import app.remote.ConfigurationApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

class CacheOverrideInterceptorTest {

    /** v1/conf through the app's service declaration: its cache headers turn into the answer's cache-control. */
    @Test
    fun configurationAnswerIsCachedForItsOverrideMaxAge() {
        val server = StubServer.start(0)
        try {
            var cacheControl: String? = null
            // "unset" tells a request that never ran apart from one whose answer has no header
            // (null).
            var plainCacheControl: String? = "unset"
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request()).also {
                        // An application interceptor sees the response after network interceptors
                        // have rewritten it.
                        if (chain.request().url.encodedPath == "/v1/conf") cacheControl = it.header("cache-control")
                        else plainCacheControl = it.header("cache-control")
                    }
                }
                .addNetworkInterceptor(CacheOverrideInterceptor)
                .build()
            val api = Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
                .create(ConfigurationApi::class.java)

            val conf = runBlocking { api.getConfiguration() }

            assertTrue(conf.tokenization?.host.orEmpty().startsWith(server.baseUrl().trimEnd('/')))
            // 86400 s is one day of freshness, and 2592000 s allows 30 days of stale use.
            assertEquals("max-age=86400, max-stale=2592000", cacheControl)

            // A request without the override header keeps the server's answer as it is.
            client.newCall(okhttp3.Request.Builder().url(server.baseUrl() + "v1/theme").build()).execute().close()
            assertEquals("no-cache", plainCacheControl)
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }
}
