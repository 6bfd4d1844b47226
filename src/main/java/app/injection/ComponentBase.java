/*
 * Declares the view component nested under a fragment, which adds no members and is built through
 * AppComponentBase's viewWithFragmentComponentBuilder.
 */
package app.injection;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements ViewWithFragmentComponent, GeneratedComponent {
  public ComponentBase() {}

  public ComponentBase(int i) {}
}
