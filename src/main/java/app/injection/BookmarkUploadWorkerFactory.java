/*
 * Builds the bookmark upload worker for WorkManager. Its dependencies come from the app component,
 * reached through the SwitchingProvider passed to the constructor. Two use cases wrap values from
 * the same ProfileApi provider, and the user use case wraps a UserApi provider.
 */
package app.injection;

import app.bookmark.dao.BookmarkDao;
import app.download.ProfileApi;
import app.download.UserApi;
import app.usecase.AddBookmarkUseCase;
import app.usecase.DeleteBookmark;
import app.usecase.GetUserUseCase;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ldf.solrevex.view.util.manager.BookmarkManager;
import com.ldf.solrevex.view.util.manager.BookmarkWorkerFactory;

import androidx.work.ListenableWorker;

public final class BookmarkUploadWorkerFactory implements BookmarkWorkerFactory {
    public final SwitchingProvider workerComponent;

    public BookmarkUploadWorkerFactory(
            SwitchingProvider workerComponent) {
        this.workerComponent = workerComponent;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
        // Dependencies are resolved on every create() call, so each worker gets newly constructed
        // use case objects; the DAO and APIs are whatever the app providers return at that moment.
        return new BookmarkManager.BookmarkUploadWorker(
                appContext,
                workerParams,
                new AddBookmarkUseCase((ProfileApi) workerComponent.appComponent.bookmarkStoreProvider.get()),
                new DeleteBookmark((ProfileApi) workerComponent.appComponent.bookmarkStoreProvider.get()),
                (BookmarkDao) workerComponent.appComponent.audioProvider.get(),
                new GetUserUseCase((UserApi) workerComponent.appComponent.mediaStoreProvider.get()));
    }
}
