package com.ldf.solrevex.view.presentation.ui.pelnefen;

/**
 * Declares no fields of its own; reuse the shared INSTANCE rather than creating new objects.
 */
public final class PelneFenSubmittedState extends PelneFenValidation.ValidationResult {

    public static final PelneFenSubmittedState INSTANCE = new PelneFenSubmittedState();
}
