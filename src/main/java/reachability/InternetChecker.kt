/*
 * Reports whether a TCP connection to the configured ping IP and port succeeds through the given
 * socket factory, returning true on connect and false on any IOException, including a null socket.
 */
package reachability

import app.resources.IntegerResources
import app.resources.StringConfigKeys
import config.AppConfigStore
import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

object InternetChecker {
    const val LOG_TAG = "NETWORK_HAS_INTERNET"

    private val pingIp = AppConfigStore.getString(StringConfigKeys.reachabilityPingIp)
    private val pingPort = AppConfigStore.getInteger(IntegerResources.reachabilityPingPort)

    fun execute(socketFactory: SocketFactory) = try {
        val socket = socketFactory.createSocket()
            ?: throw IOException("Socket is null.")
        // The connect times out after 1000 ms, and use closes the socket whether or not the
        // connect succeeds.
        socket.use { it.connect(InetSocketAddress(pingIp, pingPort), 1000) }
        true
    } catch (e: IOException) {
        "No internet connection. $e"
        false
    }
}
