/*
 * Serves JSON from app assets for requests carrying a mock header, without using the network;
 * other requests continue with the mock header removed.
 */
package interceptors

import android.content.Context
import app.ext2.readFileFromAssets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mockHeader = request.header("mock")
        if (mockHeader != null) {
            // Only the last path segment names the file: /api/v2/users reads mocks/users.json, and
            // a trailing slash gives an empty segment, so mocks/.json.
            val fileName = request.url.pathSegments.last()
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .code(200)
                .body(
                    context.readFileFromAssets("mocks/$fileName.json").toResponseBody(
                        jsonMediaType
                    )
                )
                .build()
        }
        return chain.proceed(
            request.newBuilder()
                .removeHeader("mock")
                .build()
        )
    }

    companion object {
        /**
         * This literal parses, so the mock bodies are typed application/json.
         */
        private val jsonMediaType = "application/json".toMediaTypeOrNull()
    }
}
