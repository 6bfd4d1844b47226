package app.injection;

import com.ldf.gulli.view.data.download.DownloadJobService;

import download.DownloadJobServiceInjector;

/**
 * Counterpart for the download job service; it declares only this one inject method.
 */
public abstract class DownloadServiceComponentBase implements DownloadJobServiceInjector, sb.d_2, Ab.a_2 {
  public DownloadServiceComponentBase() {}

  @Override
  public abstract void injectDownloadJobService(DownloadJobService downloadJobService);

  public DownloadServiceComponentBase(int i) {}
}
