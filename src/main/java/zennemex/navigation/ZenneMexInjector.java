/*
 * Lets the fragment's Hilt component inject fields into a ZenneMexFragment.
 */
package zennemex.navigation;

import com.ldf.gulli.view.presentation.ui.zennemex.ZenneMexFragment;

public interface ZenneMexInjector {
    void injectZenneMexFragment(ZenneMexFragment fragment);
}
