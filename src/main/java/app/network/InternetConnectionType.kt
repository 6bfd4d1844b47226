/*
 * Maps a nullable ConnectionState to an InternetConnectionType. Cellular states are graded by
 * their TelephonyManager network type code into generation buckets. Wi-Fi maps to WIFI, and null,
 * Unknown and Disconnected map to UNKNOWN.
 */
package app.network

import app.network.InternetConnectionType
import android.telephony.TelephonyManager
import network.state.ConnectionState

fun ConnectionState?.toInternetConnectionType(): InternetConnectionType {
    return when (this) {
        is ConnectionState.CellularConnection -> when (networkTypeCode) {
            // Several codes can share one bucket. For example, GPRS, 1xRTT and iDEN all give
            // CEL_2_5G.
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            -> InternetConnectionType.CEL_2_5G
            TelephonyManager.NETWORK_TYPE_EDGE -> InternetConnectionType.CEL_2_75G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            -> InternetConnectionType.CEL_3G
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_GSM,
            -> InternetConnectionType.CEL_2G
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            -> InternetConnectionType.CEL_3_5G
            TelephonyManager.NETWORK_TYPE_EVDO_A -> InternetConnectionType.CEL_3_55G
            TelephonyManager.NETWORK_TYPE_EVDO_B -> InternetConnectionType.CEL_3_6G
            TelephonyManager.NETWORK_TYPE_LTE -> InternetConnectionType.CEL_4G
            // HSPAP is ranked above HSDPA and HSPA (CEL_3_5G), so a cellular state with HSPAP
            // yields CEL_3_75G.
            TelephonyManager.NETWORK_TYPE_HSPAP -> InternetConnectionType.CEL_3_75G
            // Any cellular code not listed here falls through to the generic CELLULAR value.
            TelephonyManager.NETWORK_TYPE_NR -> InternetConnectionType.CEL_5G
            else -> InternetConnectionType.CELLULAR
        }
        // Unavailable is reported as generic CELLULAR, not UNKNOWN.
        ConnectionState.Unavailable -> InternetConnectionType.CELLULAR
        ConnectionState.Unknown -> InternetConnectionType.UNKNOWN
        ConnectionState.Disconnected -> InternetConnectionType.UNKNOWN
        is ConnectionState.WifiConnection,
        -> InternetConnectionType.WIFI
        // The receiver is nullable, so a missing state is handled here and callers need no null
        // check.
        null -> InternetConnectionType.UNKNOWN
    }
}
