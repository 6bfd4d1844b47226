/*
 * Closed set of connection states; only the Wi-Fi and cellular variants carry data, the rest are
 * singletons.
 */
package network.state

internal sealed class ConnectionState {
    object Disconnected : ConnectionState()

    data class WifiConnectionWithFullDetails(val id: Int, val wifiState: String, val ssid: String) : ConnectionState()
    data class CellularConnection(val networkTypeCode: Int) : ConnectionState()

    object Unknown : ConnectionState()

    object Unavailable : ConnectionState()
}
