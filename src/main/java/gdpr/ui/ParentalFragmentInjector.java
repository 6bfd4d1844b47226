/*
 * Hilt component method that fills a ParentalDataFragment's injected members.
 */
package gdpr.ui;

import com.ldf.gulli.view.presentation.ui.gdpr.ParentalDataFragment;

public interface ParentalFragmentInjector {
    void injectParentalDataFragment(ParentalDataFragment parentalDataFragment);
}
