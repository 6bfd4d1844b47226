package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import app.work.WorkManagerHolder;

import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of three unrelated jobs. What first, second and third hold depends on the action, and a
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
            // Action 1: first is the Parcelable content, second the launcher, and third the
            // activity. The content is put in the static field before the intent is launched.
            case 1: {
                VideoPlayerActivity.videoPlayerContent = (Parcelable) this.first;
                Intent intent = new Intent((FragmentActivity) this.third, VideoPlayerActivity.class);
                ((ActivityResultLauncher) this.second).launch(intent, null);
                return Unit.INSTANCE;
            }
            // Any other action stores the progress Data (third) for the work id (second) in the
            // database of the first argument.
            default: {
                // static reads keep the holder class initialised
                int version = WorkManagerHolder.version;
                WorkManagerHolder workManagerHolder = (WorkManagerHolder) this.first;
                UUID uuid = (UUID) this.second;
                String id = uuid.toString();
                Logger.get();
                uuid.toString();
                Data progress = (Data) this.third;
                Objects.toString(progress);
                version = WorkManagerHolder.version;
                WorkDatabase database = workManagerHolder.database;
                // The lookup and the write share one transaction. endTransaction in finally
                // commits only if setTransactionSuccessful was reached, and otherwise rolls back.
                database.beginTransaction();
                try {
                    WorkSpec workSpec = database.workSpecDao().getWorkSpec(id);
                    // If no work spec is found, the work has already completed. This throws, and
                    // the transaction rolls back.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only while the work is RUNNING. In any other state it is
                    // skipped without an error.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        database.workProgressDao().insert(new WorkProgress(id, progress));
                    } else {
                        Logger.get();
                    }
                    database.setTransactionSuccessful();
                    // This branch returns null, not Unit.
                    return null;
                } catch (Throwable e) {
                    Logger.get();
                    // Rethrown after logging, so the caller still sees the failure.
                    throw e;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
