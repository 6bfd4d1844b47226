/*
 * Hilt component method that fills a GDPRFragment's injected members.
 */
package gdpr.ui;

import com.ldf.gulli.view.presentation.ui.gdpr.GDPRFragment;

public interface GdprFragmentInjector {
    void injectGDPRFragment(GDPRFragment GDPRFragment);
}
