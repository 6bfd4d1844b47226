/*
 * Adds the stored token, a device header and an API-version header to each outgoing request, plus
 * an age-view header taken from the profile session.
 */
package interceptors

import app.profile3.ProfileSessionManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val authToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val builder = original.newBuilder()
            .header("Authorization", authToken)
            .header("x-device", "android")
            .header("x-api-version", "1.0.0")

        // Blank or whitespace-only values skip the header instead of sending an empty one.
        if(ProfileSessionManager.globalAgeView.isNotBlank())
            builder.header("x-ageview", ProfileSessionManager.globalAgeView)

        return chain.proceed(builder.build())
    }

    companion object
}
