package app.injection;

import app.usecase.GetUserUseCase;
import app.usecase.UpdateTimerUseCase;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker;

import androidx.hilt.work.WorkerAssistedFactory;

import androidx.work.ListenableWorker;

/**
 * Creates a new progress worker on each call, wrapping providers from the worker component in new
 * use-case objects.
 */
public final class UpdateMediaProgressWorkerFactory implements WorkerAssistedFactory {
    public final SwitchingProvider workerComponent;

    public UpdateMediaProgressWorkerFactory(
            SwitchingProvider workerComponent) {
        this.workerComponent = workerComponent;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
        // Arguments must follow the worker constructor's order. Each call takes a fresh get() from
        // the bookmark, media and sync providers.
        return new UpdateMediaProgressWorker(
                appContext,
                workerParams,
                new UpdateTimerUseCase(workerComponent.component.bookmarkStoreProvider.get()),
                new GetUserUseCase(workerComponent.component.mediaStoreProvider.get()),
                workerComponent.component.syncProvider.get());
    }
}
