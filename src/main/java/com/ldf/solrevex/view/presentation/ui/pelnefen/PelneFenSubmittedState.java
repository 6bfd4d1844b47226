/*
 * Validation result for the submitted state, stateless and reached through one shared INSTANCE.
 */
package com.ldf.solrevex.view.presentation.ui.pelnefen;

import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel;

public final class PelneFenSubmittedState extends PelneFenViewModel.ValidationResult {

    public static final PelneFenSubmittedState INSTANCE = new PelneFenSubmittedState();
}
