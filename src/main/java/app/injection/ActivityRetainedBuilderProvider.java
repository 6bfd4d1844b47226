package app.injection;

import inject.Provider;

import lifecycle.ActivityRetainedComponentBuilder;

/**
 * Returns a new object on every call; the retained component wraps it to share one.
 */
public final class ActivityRetainedBuilderProvider implements Provider {
    @Override
    public Object get() {
        return new ActivityRetainedComponentBuilder();
    }
}
