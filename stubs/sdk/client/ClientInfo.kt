// Stands in for the ad SDK's (Obleno) client info, which no registry serves: the user agent sent
// with ad requests.
package client

import android.content.Context

object ClientInfo {
    fun getClientUA(context: Context?): String? = System.getProperty("http.agent")
}
