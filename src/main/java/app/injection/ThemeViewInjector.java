/*
 * Fills the themeManager field of a bottom-bar button and an error view from the application
 * component's double-checked themeManager provider, so both views get one ThemeManager.
 */
package app.injection;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexBottomBarButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

import app.billing.ThemeManager;

public final class ThemeViewInjector extends ViewInjectorBase {
  /**
   * The application component; both inject methods read its themeManager provider.
   */
  public final AppComponent themeManager;

  public ThemeViewInjector(AppComponent themeManagerParam) {
    super(0);
    this.themeManager = themeManagerParam;
  }

  @Override
  public void injectSolrevexBottomBarButton(SolrevexBottomBarButton button) {
    button.themeManager = (ThemeManager) themeManager.themeManager.get();
  }

  @Override
  public void injectSolrevexErrorView(SolrevexErrorView view) {
    view.themeManager = (ThemeManager) themeManager.themeManager.get();
  }
}
