/*
 * Injection hook that the component is cast to in the service's onCreate.
 */
package download;

import com.ldf.gulli.view.data.download.DownloadJobService;

public interface DownloadJobServiceInjector {
    void injectDownloadJobService(DownloadJobService downloadJobService);
}
