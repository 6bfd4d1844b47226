/*
 * Service-level component that sets the download job service's download manager and Moshi instance
 * from app component providers; it keeps only the app component reference.
 */
package app.injection;

import com.ldf.gulli.view.data.download.DownloadJobService;
import com.ldf.gulli.view.data.download.DownloadManager2;
import com.squareup.moshi.Moshi;

public final class DownloadJobServiceComponent extends DownloadServiceComponentBase {
    public final AppComponent appComponent;

    public DownloadJobServiceComponent(
            AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override
    public void injectDownloadJobService(DownloadJobService downloadJobService) {
        downloadJobService.downloadManager = (DownloadManager2) appComponent.downloadManager.get();
        // The Moshi value is read from bookRepositoryProvider; the cast, not the provider's name,
        // decides what is injected.
        downloadJobService.moshi = (Moshi) appComponent.bookRepositoryProvider.get();
    }
}
