package fragment;

import androidx.fragment.app.Fragment;

import app.injection.ActivityComponentImpl;
import app.injection.ActivityRetainedComponentImpl;
import app.injection.AppComponent;
import app.injection.FragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's builder of the fragment component. The activity component sets its three parents field
 * by field, then the fragment manager gives it the fragment.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public AppComponent appComponent;

    public ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The int argument is ignored; the parents are set through the fields.
     */
    public FragmentComponentBuilderImpl(int i) {
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent);
    }
}
