package app.injection;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexBottomBarButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

import app.ui4.SolrevexBottomBarButtonInjector;
import app.ui4.SolrevexErrorViewInjector;

/**
 * Covers custom views rather than fragments, so the bottom-bar button and error view share their
 * own injector base.
 */
public abstract class ViewInjectorBase implements SolrevexBottomBarButtonInjector, SolrevexErrorViewInjector, sb.e_2, Ab.a_2 {
  public ViewInjectorBase() {}

  @Override
  public abstract void injectSolrevexBottomBarButton(SolrevexBottomBarButton solrevexBottomBarButton);

  @Override
  public abstract void injectSolrevexErrorView(SolrevexErrorView solrevexErrorView);

  public ViewInjectorBase(int i) {}
}
