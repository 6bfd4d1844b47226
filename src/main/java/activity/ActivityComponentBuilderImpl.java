/*
 * Holds the app component and the retained component from construction and an activity set later;
 * activity(...) must be called before build(), which then creates an ActivityComponentImpl from
 * the two components.
 */
package activity;

import android.app.Activity;

import app.injection.ActivityComponentImpl;
import app.injection.ActivityRetainedComponentImpl;
import app.injection.AppComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's builder of the activity component, made by the retained component for each activity
 * that Hilt injects.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl retainedImpl) {
        this.appComponent = appComponent;
        this.retainedImpl = retainedImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        // A null activity throws here, so build() only has to catch the case where activity(...)
        // was never called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws when activity(...) was not called before build().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, retainedImpl);
    }
}
