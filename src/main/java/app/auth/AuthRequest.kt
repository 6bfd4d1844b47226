/*
 * Plain GET string request that records the server clock offset into the shared elementRef while
 * Volley parses the response.
 */
package app.auth

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import kotlin.jvm.internal.Ref

class AuthRequest(private val elementRef: Ref.LongRef,
                  private val owner: AuthServiceImpl,
                  url: String,
                  listener: AuthCallback,
                  errorListener: AuthCallback
) : StringRequest(Request.Method.GET, url, listener, errorListener) {
    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        // Set before the body is parsed and delivered, so the AuthCallback reading the same ref
        // sees this offset.
        elementRef.element = owner.retrieveServerTimestampOffset(response)
        return super.parseNetworkResponse(response)
    }
}
