package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.R
import text.TextMessage

/**
 * The error a screen shows when a request gets no usable answer (a NetworkFailure, or a result
 * other than Success or Error): one shared instance carrying the "check your connection" text.
 */
data object NetworkError : Error(TextMessage.Resource(R.string.error_check_network))
