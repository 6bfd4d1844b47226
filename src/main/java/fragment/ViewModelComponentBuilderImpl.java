/*
 * Gathers the two inputs a view-model component needs through chained setters, and build checks
 * that both were given before creating the component. The setters can be called in either order,
 * but build must come after both.
 */
package fragment;

import androidx.lifecycle.SavedStateHandle;

import app.injection.ActivityRetainedComponentImpl;
import app.injection.AppComponent;
import app.injection.ViewModelFactories;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's builder of the view-model component (the decompiled source had it merged into
 * FragmentComponentBuilderImpl). HiltViewModelFactory gives it the saved state handle and the
 * lifecycle of each view model it creates.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws on a null handle, so a bad argument fails at this call instead of
        // later at build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // If a setter was skipped, checkBuilderRequirement throws IllegalStateException naming the
        // missing type. A builder given only the handle fails on the next line.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // The component is created from the app component and the handle alone.
        return new ViewModelFactories(appComponent, savedStateHandle);
    }
}
