/*
 * Supplies the activity-retained lifecycle by delegating each get() to Hilt's generated factory;
 * caching is done by the DoubleCheck wrapper in ActivityRetainedComponentImpl.
 */
package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedBuilderProvider implements Provider {
    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
