/*
 * Extensions on Context that report on the device and its surroundings (car, tablet, TV, Wi-Fi,
 * network) and read assets, dimensions and bitmaps. Several take a nullable receiver and return
 * false or 0 rather than throwing. The file-level JvmName and the dimensOf alias give Java callers
 * fixed names.
 */
@file:JvmName("ContextKt")

package app.ext2

import android.app.Activity
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

fun Context?.isRunningOnCar(): Boolean {
    return this?.resources?.getBoolean(R.bool.is_car) ?: false
}

/**
 * A TV counts as a tablet even when the is_tablet resource is false.
 */
fun Context.isTablet() = isTelevision() || resources.getBoolean(R.bool.is_tablet)

fun Context.isWifi(): Boolean =
    (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

fun Context.isTelevision(): Boolean {
    // check uimode flag. That's how we know that app is running on tv.
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

fun Context.readFileFromAssets(filePath: String): String =
    resources.assets.open(filePath).bufferedReader().use { it.readText() }

/**
 * True for null, or for an Activity that is destroyed or finishing; any other context, the
 * Application included, counts as usable.
 */
fun Context?.isDoomed(): Boolean =
    this == null || this !is Application && this is Activity && (isDestroyed || isFinishing)

fun Context?.getDimens(@DimenRes vararg ids: Int): Int {
    // Adds up the pixel sizes of all ids, and a missing resource or null context adds 0: 8dp and
    // 16dp at density 2 give 16 + 32 = 48, and no ids gives 0.
    return ids.map {
        try {
            this?.resources?.getDimensionPixelSize(it) ?: 0
        } catch (e: Resources.NotFoundException) {
            0
        }
    }.sum()
}

@JvmName("dimensOf")
fun getDimens(context: Context?, @DimenRes vararg ids: Int): Int = context.getDimens(*ids)

fun Context.bitmap(@DrawableRes res: Int): Bitmap {
    return BitmapFactory.decodeResource(resources, res)
}

fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From API 29 only the active network is checked for internet capability; older versions
    // accept any network that is connected or connecting.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    } else {
        connectivityManager.allNetworkInfo.any { it?.isConnectedOrConnecting == true }
    }
}
