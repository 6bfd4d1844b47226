package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.player2.VideoPlayerInjector;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

/**
 * Hilt's injection hook of {@link VideoPlayerActivity}: once the activity's context is available,
 * its fields are injected from the activity component, once.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final VideoPlayerActivity activity;
    public final int type;

    public ActivityContextListener(VideoPlayerActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((VideoPlayerInjector) activity.generatedComponent()).injectVideoPlayerActivity(activity);
        }
    }
}
