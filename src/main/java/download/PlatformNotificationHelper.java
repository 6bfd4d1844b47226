/*
 * Static wrappers around single Android or java.nio calls. They build and fetch notification
 * channels, turn off channel vibration, set a bitmap decode colour space, clip a canvas and create
 * a symbolic link.
 */
package download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class PlatformNotificationHelper {
    /**
     * Uses low importance, which the platform shows without sound.
     */
    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel(
                "solrevex-download",
                "Brightly Download",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        // Returns null when no channel with this id exists, so callers can decide whether to
        // create one.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Uses the same id as getFcmFallbackChannel; only the visible name comes from the caller.
     */
    public static NotificationChannel createFcmFallbackChannel(String channelName) {
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void clearVibrationPattern(NotificationChannel channel) {
        channel.setVibrationPattern(null);
    }

    public static void setPreferredColorSpace(
            BitmapFactory.Options options, ColorSpace preferredColorSpace) {
        options.inPreferredColorSpace = preferredColorSpace;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void createSymbolicLink(
            Path link, Path target, FileAttribute<?>[] createSymbolicLinkAttributeValues) throws IOException {
        // Throws IOException when the link cannot be created, for example when a file already
        // exists at the link path.
        Files.createSymbolicLink(link, target, createSymbolicLinkAttributeValues);
    }
}
