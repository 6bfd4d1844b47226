package com.ldf.solrevex.view.presentation.ui.pelnefen;

/**
 * Declares no fields of its own; reuse the shared INSTANCE rather than creating new objects.
 */
public final class PelneFenInitialState extends PelneFenValidation.ValidationResult {

    public static final PelneFenInitialState INSTANCE = new PelneFenInitialState();
}
