/*
 * Takes a view through view() and, once build confirms it was given, returns a ThemeViewInjector
 * created from the app component. The three parents are fixed in the constructor, and view() must
 * be called before build.
 */
package media;

import android.view.View;

import app.injection.ActivityComponentImpl;
import app.injection.ActivityRetainedComponentImpl;
import app.injection.AppComponent;
import app.injection.ThemeViewInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's builder of the view component, which injects the theme-aware custom views.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public View view;

    public ViewComponentBuilderImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
        // checkNotNull rejects a null view straight away, so build never sees one.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        // Throws IllegalStateException naming View if view() was never called.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ThemeViewInjector(appComponent);
    }
}
