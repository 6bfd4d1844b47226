/*
 * Injection hook taking a SolrevexBottomBarButton, called from BottomBarButtonView's constructor.
 */
package app.ui4;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexBottomBarButton;

public interface SolrevexBottomBarButtonInjector {
    void injectSolrevexBottomBarButton(SolrevexBottomBarButton button);
}
