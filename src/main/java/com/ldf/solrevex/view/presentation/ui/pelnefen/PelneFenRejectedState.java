package com.ldf.solrevex.view.presentation.ui.pelnefen;

/**
 * Declares no fields of its own; reuse the shared INSTANCE rather than creating new objects.
 */
public final class PelneFenRejectedState extends PelneFenValidation.ValidationResult {

    public static final PelneFenRejectedState INSTANCE = new PelneFenRejectedState();
}
