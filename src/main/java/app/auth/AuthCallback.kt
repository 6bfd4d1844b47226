/*
 * Serves as both success and error listener for an auth request, building an AuthResponse through
 * the owner with the clock offset held in the shared elementRef.
 */
package app.auth

import app.di.AuthResponse

import com.android.volley.Response
import com.android.volley.VolleyError

import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.Ref

class AuthCallback(private val onComplete: (AuthResponse) -> Unit,
                   private val owner: AuthServiceImpl,
                   private val elementRef: Ref.LongRef
) : Response.Listener<String>, Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // An error that carries a body is still parsed like a reply; without one, a generated
        // response is delivered.
        if (error?.networkResponse?.data != null) {
            onComplete(owner.createToken(elementRef.element, String(error.networkResponse.data, StandardCharsets.UTF_8)))
        } else {
            onComplete(AuthResponse.generate())
        }
    }

    override fun onResponse(value: String?) {
        onComplete(owner.createToken(elementRef.element, value))
    }
}
