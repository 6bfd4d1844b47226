package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.R
import text.TextMessage

/**
 * The error a screen shows when a request fails for a reason it does not name (a result other
 * than Success): one shared instance carrying the generic "an error occurred" text.
 */
data object GenericError : Error(TextMessage.Resource(R.string.error_generic))
