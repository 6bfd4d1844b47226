/*
 * Abstract base for the activity-retained component. A subclass must supply the builder for
 * activity components and the retained lifecycle, which Hilt's component managers obtain through
 * the entry-point interfaces implemented here. Both constructors have empty bodies.
 */
package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  public BaseActivityComponent() {

  }

  @Override()
  public abstract ActivityComponentBuilder activityComponentBuilder();

  @Override()
  public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

  public BaseActivityComponent(int i) {

  }
}
