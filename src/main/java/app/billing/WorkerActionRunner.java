package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;


import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two unrelated jobs. What first, second and third hold depends on the action, and a
 * mismatch fails with ClassCastException.
 */
public final class WorkerActionRunner implements Function0 {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkerActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Action 0: first is the BillingManager, second the Activity, and third a String.
            case 0:
                ((BillingManager) this.first).queryProductDetailsAndLaunch((Activity) this.second, (String) this.third);
                return Unit.INSTANCE;
            // Action 1 (the only other one built): first is the Parcelable content, second the
            // launcher, and third the activity. The content is put in the static field before the
            // intent is launched. (R8 had merged WorkManager's progress-update lambda in here as
            // further actions; nothing builds them, WorkManager keeps its own.)
            default: {
                VideoPlayerActivity.Companion.setVideoPlayerContent((Parcelable) this.first);
                Intent intent = new Intent((FragmentActivity) this.third, VideoPlayerActivity.class);
                ((ActivityResultLauncher) this.second).launch(intent, null);
                return Unit.INSTANCE;
            }
        }
    }
}
