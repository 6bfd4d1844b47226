/*
 * Encodes, as a fixed-order string with one character per entry of requiredPermissions, whether
 * the host app declares and holds each permission and whether it runs foreground services.
 * getOblenoPermissionsString reads the app's requested permissions through the context held by
 * AnalyticsRegistry. It asks getPermissionCode about each entry in list order, so a character's
 * position identifies its entry.
 */
package obleno.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.extras.PackageUtils
import app.sdk.Clock
import app.util.PermissionChecker
import java.util.Locale
import player.events.AnalyticsRegistry

object OblenoPermissions {

    /**
     * An entry's position here fixes its character's position in the output string; the activity
     * recognition entry uses a different name below Android Q.
     */
    val requiredPermissions =
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            "",
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            "",
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) "com.google.android.gms.permission.ACTIVITY_RECOGNITION" else Manifest.permission.ACTIVITY_RECOGNITION,
            "com.obleno.foreground.service",
            "com.obleno.foreground.service.microphone"
        )

    // One character per entry of requiredPermissions; 'C' where no code could be determined
    fun getOblenoPermissionsString(): String {
        val oblenoPermissions = CharArray(requiredPermissions.size)
        // 'C' is the default, so the whole string stays 'C' when there is no context or
        // requestedPermissions is null, and a throw partway through leaves the earlier characters
        // set and the rest 'C'.
        oblenoPermissions.fill('C')
        val context = AnalyticsRegistry.context
        if (context != null) {
            try {
                val currentPm = context.packageManager
                val currentPackageName = context.packageName
                val currentPackageInfo = PackageUtils.getPackageInfoCompat(
                    currentPm, currentPackageName, PackageManager.GET_PERMISSIONS
                )
                if (currentPackageInfo.requestedPermissions != null) {
                    requiredPermissions.forEachIndexed { index, permission ->
                        oblenoPermissions[index] =
                            getPermissionCode(context, currentPackageInfo, permission)
                    }
                }
            } catch (e: Exception) {
            }
        }

        return String(oblenoPermissions)
    }

    private fun getPermissionCode(
        context: Context,
        currentPackageInfo: PackageInfo,
        permission: String
    ): Char {
        // The two foreground-service entries are answered from Clock rather than the manifest, and
        // empty entries always give '1'. Any other entry gets its code from checkSelfPermission
        // only if the app declares it, and 'C' otherwise.
        return when {
            permission == "com.obleno.foreground.service" -> (if (Clock.hasAForegroundService(
                    context
                )
            ) '1' else '0')
            permission == "com.obleno.foreground.service.microphone" -> (when (Clock.hasAForegroundServiceOfTypeMicrophone(
                context
            )) {
                true -> '1'
                false -> '0'
                null -> 'N' // not available
            })
            permission.isEmpty() -> '1'
            else -> if (currentPackageInfo.requestedPermissions.any {
                    it.lowercase(Locale.ROOT).contains(permission.lowercase(Locale.ROOT))
                }
            )
                // Results other than granted, denied and 10001 become 'C'.
                when (PermissionChecker.checkSelfPermission(context, permission)) {
                    PackageManager.PERMISSION_GRANTED -> '1'
                    PackageManager.PERMISSION_DENIED -> '0'
                    10001 -> 'N'
                    else -> 'C'
                }
            else
                'C'
        }
    }
}
