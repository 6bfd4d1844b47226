/*
 * Reports an SDK version made of a fixed prefix followed directly by the device API level.
 */
package adrequest

import android.os.Build

class AdSdkInfo {
    val sdkVersion: String
        get() = "7.9.3:android" + Build.VERSION.SDK_INT
}
