package app.pelnefen;

import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment;

/**
 * The generated component implements this interface. The fragment casts its component to it to
 * inject itself.
 */
public interface PelneFenFragmentInjector {
    void injectPelneFenFragment(PelneFenFragment fragment);
}
