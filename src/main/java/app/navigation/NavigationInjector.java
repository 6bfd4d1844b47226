package app.navigation;

import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment;

/**
 * The generated component implements this interface. The padlock screen casts its component to
 * it to inject itself.
 */
public interface NavigationInjector {
    void injectPadlockFragment(PadlockFragment fragment);
}
