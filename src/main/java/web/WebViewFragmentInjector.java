/*
 * Injection entry point that the generated component implements to inject a WebViewFragment.
 */
package web;

import com.ldf.gulli.view.presentation.ui.common.fragment.WebViewFragment;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
