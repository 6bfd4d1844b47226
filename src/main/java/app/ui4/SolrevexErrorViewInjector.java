/*
 * Injection hook for SolrevexErrorView, invoked once from ErrorView's constructor.
 */
package app.ui4;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

public interface SolrevexErrorViewInjector {
    void injectSolrevexErrorView(SolrevexErrorView solrevexErrorView);
}
