/*
 * Holds the state of a suspended migrateVideo call on a MigrationViewModel. The fields keep the
 * iterator, file, path, name, context and model across suspension points. invokeSuspend records
 * the resumed value and calls back into migrateVideo with this object.
 */
package app.migration;

import android.content.Context;

import com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import app.coroutines2.c_2;

public final class MigrateVideoContinuation extends c_2 {
    public Object suspendResult;
    public final MigrationViewModel viewModel;
    public Iterator fileIterator;
    public String videoName;
    public int suspendFlags;
    public Object savedState;
    public Context context;
    public File videoFile;
    public MigrationViewModel cachedModel;
    public String videoPath;

    public MigrateVideoContinuation(MigrationViewModel viewModel, Continuation $completion) {
        super($completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.suspendResult = $result;
        // Sets the sign bit on every resume and leaves the lower bits as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Passes a null completion and this continuation, and returns whatever migrateVideo
        // returns.
        return MigrationViewModel._access$migrateVideo(this.viewModel, (Continuation) null, this);
    }
}
