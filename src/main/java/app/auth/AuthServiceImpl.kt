/*
 * Requests an auth session by a GET to the configured auth URL with the serial appended as a path
 * segment, and turns replies into AuthResponse values. requestSession hands one LongRef to both
 * the request and its callbacks: AuthRequest stores the offset from retrieveServerTimestampOffset
 * in it, then AuthCallback passes it to createToken.
 */
package app.auth

import app.di.AuthResponse
import app.resources.StringConfigKeys
import core.AppConfigStore
import core.RequestQueueManager
import exceptions.InvalidAuthResponseException

import android.net.Uri

import com.android.volley.NetworkResponse

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.internal.Ref

class AuthServiceImpl(private val authUrl: String = DEFAULT_AUTH_URL) : AuthProvider {

    override fun requestSession(serial: String, onComplete: (AuthResponse) -> Unit) {
        val uri = Uri.parse(authUrl).buildUpon().appendPath(serial).build()
        val elementRef = Ref.LongRef()
        val requestAuth = AuthRequest(elementRef, this, uri.toString(), AuthCallback(onComplete, this, elementRef), AuthCallback(onComplete, this, elementRef))
        RequestQueueManager.addRequest(requestAuth)
    }

    fun createToken(offset: Long, asString: String?): AuthResponse {
        // Null, blank or rejected bodies fall back to AuthResponse.generate() instead of throwing.
        return if (asString.isNullOrBlank()) AuthResponse.generate() else try {
            AuthResponse(asString, offset)
        } catch (exception: InvalidAuthResponseException) {
            AuthResponse.generate()
        }
    }

    fun retrieveServerTimestampOffset(response: NetworkResponse): Long {
        //difference between current timestamp and the one given in the response header
        try {
            if (response.headers != null && response.headers!!["date"] != null) {
                val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
                val date = format.parse(response.headers!!["date"] as String)
                if (date != null) {
                    val serverTime: Long = date.time / 1000 // Ignore milliseconds
                    val phoneTime = System.currentTimeMillis() / 1000 // Ignore milliseconds
                    val diff = phoneTime - serverTime // > 0 if phone time is later than server time
                    // Offsets within 30 seconds either way count as 0. For example, server 1000 s
                    // and phone 1045 s give 45, while phone 1020 s gives 0.
                    if (diff > 30 || diff < -30) return diff
                }
            }
        } catch (e: Exception) {
            // A date header that fails to parse also yields 0.
            return 0
        }
        return 0
    }

    companion object {
        const val LOG_TAG = "AUTH_IMPL"

        val DEFAULT_AUTH_URL = AppConfigStore.getString(StringConfigKeys.authUrl)
    }
}
