/*
 * Declares a per-view component whose only duties are injecting the custom bottom bar button and
 * the error view.
 */
package app.injection;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexBottomBarButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

import app.ui4.SolrevexBottomBarButtonInjector;
import app.ui4.SolrevexErrorViewInjector;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewInjectorBase implements SolrevexBottomBarButtonInjector, SolrevexErrorViewInjector, ViewComponent, GeneratedComponent {
  public ViewInjectorBase() {}

  /**
   * Each custom view passes itself in, and only members declared on the exact parameter type or
   * its supertypes are filled.
   */
  @Override
  public abstract void injectSolrevexBottomBarButton(SolrevexBottomBarButton solrevexBottomBarButton);

  @Override
  public abstract void injectSolrevexErrorView(SolrevexErrorView solrevexErrorView);

  public ViewInjectorBase(int i) {}
}
