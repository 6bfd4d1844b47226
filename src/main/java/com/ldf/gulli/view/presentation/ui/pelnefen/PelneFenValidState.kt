package com.ldf.gulli.view.presentation.ui.pelnefen

/**
 * The result for a complete input that matches the generated code; only this state opens the
 * gate's destination.
 */
object PelneFenValidState : PelneFenViewModel.ValidationResult()
