/*
 * Declares the service-scoped component whose one job is injecting the download job service.
 */
package app.injection;

import com.ldf.gulli.view.data.download.DownloadJobService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import download.DownloadJobServiceInjector;

public abstract class DownloadServiceComponentBase implements DownloadJobServiceInjector, ServiceComponent, GeneratedComponent {
  public DownloadServiceComponentBase() {}

  /**
   * The download service is injected through this ServiceComponent rather than the fragment
   * component, so its bindings come from service scope.
   */
  @Override
  public abstract void injectDownloadJobService(DownloadJobService downloadJobService);

  public DownloadServiceComponentBase(int i) {}
}
