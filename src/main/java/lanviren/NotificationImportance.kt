package lanviren

import android.app.NotificationManager

/**
 * Importance of the audio player's notification channel (LanviRenSettings.NotificationSettings);
 * [id] is the channel importance that NotificationController hands to the notification builder.
 */
enum class NotificationImportance(val id: Int) {
    MIN(NotificationManager.IMPORTANCE_MIN),
    LOW(NotificationManager.IMPORTANCE_LOW),
    DEFAULT(NotificationManager.IMPORTANCE_DEFAULT),
    HIGH(NotificationManager.IMPORTANCE_HIGH),
}
