/*
 * Supplies a value whose type depends on mode. Mode 0 returns the activity's playback position in
 * whole seconds as an Integer; any other mode returns a Boolean saying whether picture-in-picture
 * is available.
 */
package app.player2;

import android.content.pm.PackageManager;
import android.os.Build;

import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

import kotlin.jvm.functions.Function0;

public final class PlaybackSupplier implements Function0<Object> {

    public final VideoPlayerActivity activity;
    public final int mode;

    public PlaybackSupplier(VideoPlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                // The cast applies before the division, so 125900 ms yields 125.
                return (int) activity.playbackPositionMs / 1000;
            }
            default -> {
                // Requires API 26 or later and the system picture-in-picture feature.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
            }
        }

    }
}
