/*
 * Adds Hilt injection to a JobService. A lazily created ServiceComponentManager provides the
 * component. onCreate casts that component to DownloadJobServiceInjector and injects this instance
 * as a DownloadJobService before the base onCreate runs.
 */
package download;

import android.app.job.JobService;

import com.ldf.gulli.view.data.download.DownloadJobService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectedDownloadJobService extends JobService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Uses double-checked locking on componentManagerLock, and the volatile field makes the
        // built manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = new ServiceComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate() {
        // Injects before super.onCreate so that fields are set when base setup runs; the flag
        // blocks a second injection.
        if (!injected) {
            injected = true;
            ((DownloadJobServiceInjector) generatedComponent()).injectDownloadJobService((DownloadJobService) this);
        }
        super.onCreate();
    }
}
