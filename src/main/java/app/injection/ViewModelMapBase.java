/*
 * Declares the ViewModel component exposing the two maps that Hilt's ViewModel factory reads when
 * creating ViewModels.
 */
package app.injection;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

public abstract class ViewModelMapBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  public ViewModelMapBase() {}

  @Override
  public abstract Map getHiltViewModelAssistedMap();

  /**
   * Alongside the assisted map, this map backs ViewModels created without assisted arguments.
   */
  @Override
  public abstract Map getHiltViewModelMap();

  public ViewModelMapBase(int i) {}
}
