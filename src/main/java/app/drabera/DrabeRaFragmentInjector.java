package app.drabera;

import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment;

/**
 * The component from generatedComponent is cast to this to inject DrabeRaFragment.
 */
public interface DrabeRaFragmentInjector {
    void injectDrabeRaFragment(DrabeRaFragment drabeRaFragment);
}
