/*
 * Assisted factory that builds UpdateMediaProgressWorker. The context and worker parameters come
 * from the caller, and the remaining dependencies come from app component providers reached
 * through the SwitchingProvider.
 */
package app.injection;

import app.bookmark.dao.MediaProgressDao;
import app.download.ProfileApi;
import app.download.UserApi;
import app.usecase.GetUserUseCase;
import app.usecase.UpdateTimerUseCase;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker;

import androidx.hilt.work.WorkerAssistedFactory;

import androidx.work.ListenableWorker;

public final class UpdateMediaProgressWorkerFactory implements WorkerAssistedFactory {
    public final SwitchingProvider workerComponent;

    public UpdateMediaProgressWorkerFactory(
            SwitchingProvider workerComponent) {
        this.workerComponent = workerComponent;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
        // New use case objects are built on each create(). UpdateTimerUseCase reads the same
        // ProfileApi provider that the bookmark worker factory uses, and the progress DAO comes
        // from syncProvider.
        return new UpdateMediaProgressWorker(
                appContext,
                workerParams,
                new UpdateTimerUseCase((ProfileApi) workerComponent.appComponent.bookmarkStoreProvider.get()),
                new GetUserUseCase((UserApi) workerComponent.appComponent.mediaStoreProvider.get()),
                (MediaProgressDao) workerComponent.appComponent.syncProvider.get());
    }
}
