/*
 * Collects Context extensions and top-level helpers for resources, system services, dp and px
 * conversion, app and store lookup, toasts, accessibility and lifecycle checks. Most are thin
 * wrappers. The nullable-receiver toast calls do nothing on a null Context. The conversion helpers
 * read the system display metrics rather than any Context's metrics.
 */
package app.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import android.content.ComponentName

fun Context.getInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.dimens(@DimenRes res: Int): Float =
    resources.getDimension(res)

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * The extension above already compiles to a static getScreenWidth(Context), so this function needs
 * a different JVM name to avoid a clashing signature.
 */
@JvmName("screenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

fun Context.dimensInPx(@DimenRes res: Int): Int =
    resources.getDimensionPixelSize(res)

fun Context.color(@ColorRes res: Int): Int =
    getColor(res)

fun Context.font(@FontRes fontId: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontId)
}

fun Context.drawable(@DrawableRes res: Int): Drawable? =
    getDrawable(res)

fun Context.getAudioManager(): AudioManager =
    getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun Context.getTelephonyManager(): TelephonyManager =
    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

fun getToDp(px: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Division by density is truncated: 5 px at density 2.0 gives 2.5, which is returned as 2.
    return (px / metrics.density).toInt()
}

fun getToDp(px: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    return px / metrics.density
}

fun getToPx(dp: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Also truncates toward zero: 3 dp at density 1.5 gives 4.5, which is returned as 4.
    return (dp * metrics.density).toInt()
}

fun getToPx(dp: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    return dp * metrics.density
}

fun Context.isNotificationEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Context.isAppInstalled(app: ComponentName): Boolean {
    return try {
        // Only the component's package name is looked up, and any exception, not just a missing
        // package, counts as not installed.
        packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        true
    } catch (_: Exception) {
        false
    }
}

fun Context.openPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (_: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Yields null on a null receiver; otherwise the toast is shown and Unit is returned.
 */
fun Context?.toast(text: String, duration: Int = Toast.LENGTH_SHORT) =
    this?.run {
        Toast.makeText(this, text, duration)
            .show()
    }

fun Context?.toast(@StringRes textResId: Int, duration: Int = Toast.LENGTH_SHORT) =
    this?.run {
        Toast.makeText(this, getString(textResId), duration)
            .show()
    }

fun Context.color(hexColor: String): Int =
    try {
        Color.parseColor(hexColor)
    } catch (_: Exception) {
        Color.WHITE
    }

/**Check if any accessibility service is enabled */
fun Context.isAccessibilityServiceRunning(): Boolean {
    val accessibilityService = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // FEEDBACK_ALL_MASK includes services of every feedback type.
    return accessibilityService.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isNotEmpty()
}

/**Check if the host Context is available or not. */
fun Context?.isAvailable(): Boolean {
    if (this == null) return false
    // An Application always counts as available, an activity counts only until it is destroyed,
    // and any other Context counts as available.
    if (this is Application) return true

    return when {
        this is FragmentActivity -> !isDestroyed
        this is Activity -> !isDestroyed
        else -> true
    }
}
