package com.ldf.gulli.view.presentation.ui.pelnefen

/**
 * Where the age gate leads; PARENTAL and SOLREVEX_MAX show a close cross instead of a back arrow.
 */
enum class PelneFenDestination {
    PARENTAL, SETUP, LOGIN, SOLREVEX_MAX
}
