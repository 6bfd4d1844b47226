/*
 * The entry point that the generated component is cast to so it can inject HomeGameFragment.
 */
package view.hilt;

import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment;

public interface HomeGameInjector {
  void injectHomeGameFragment(HomeGameFragment homeGameFragment);
}
