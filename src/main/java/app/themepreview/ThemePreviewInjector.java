package app.themepreview;

import com.ldf.gulli.view.presentation.ui.personalization.themepreview.ThemePreviewFragment;

/**
 * Hilt's generated injector for ThemePreviewFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface ThemePreviewInjector {
    void injectThemePreviewFragment(ThemePreviewFragment themePreviewFragment);
}
