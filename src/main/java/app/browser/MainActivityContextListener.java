package app.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ldf.gulli.view.presentation.ui.MainActivity;

import app.startup.MainActivityInjector;

/**
 * Hilt's injection hook of {@link MainActivity}: once the activity's context is available, its
 * fields are injected from the activity component, once.
 */
public final class MainActivityContextListener implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int type;

    public MainActivityContextListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectMainActivity(activity);
        }
    }
}
