package app.injection;

import com.ldf.gulli.view.data.download.DownloadJobService;

public final class DownloadJobServiceComponent extends DownloadServiceComponentBase {
    public final AppComponent appComponent;

    public DownloadJobServiceComponent(
            AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    /**
     * Must run before the service touches downloadManager or moshi, since both fields are only set
     * here.
     */
    @Override
    public void injectDownloadJobService(DownloadJobService downloadJobService) {
        downloadJobService.downloadManager = appComponent.downloadManager.get();
        downloadJobService.moshi = appComponent.moshi.get();
    }
}
