/*
 * Holds the application-wide dependency component and injects the application into it once, at the
 * start of onCreate.
 */
package app.injection;

import android.app.Application;

import com.ldf.gulli.view.presentation.SolrevexApp;

import modules.ApplicationModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SolrevexAppBase extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The lambda runs only when the manager asks for the component, so nothing is built while this
     * field initializes; passing this lets the module reach the application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponent(new ApplicationModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public void onCreate() {
        // Inject the application only once, before the framework's onCreate runs
        if (!this.injected) {
            this.injected = true;
            ((SolrevexAppInjector) componentManager.generatedComponent()).injectSolrevexApp((SolrevexApp) this);
        }
        super.onCreate();
    }
}
