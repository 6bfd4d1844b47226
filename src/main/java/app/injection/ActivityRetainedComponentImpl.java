/*
 * Activity-retained component that holds one lazily created lifecycle object and creates activity
 * component builders linked to itself and the app component.
 */
package app.injection;

import activity.ActivityComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class ActivityRetainedComponentImpl extends BaseActivityComponent {
    public final ActivityRetainedComponentImpl retainedImpl = this;

    public final AppComponent appComponent;

    public final Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(
            AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
        // DoubleCheck creates the lifecycle on the first get() and returns that same instance
        // afterwards, giving one lifecycle per retained component.
        this.lifecycleProvider = DoubleCheck.provider(
                new ActivityRetainedBuilderProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call creates a new activity builder whose retained parent is this instance.
        return new ActivityComponentBuilderImpl(appComponent, retainedImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
