package com.ldf.solrevex.view.domain.model

import text.TextMessage

/**
 * A null text falls back to the invalid_email text, which message then carries; viewId defaults
 * to -1.
 */
data class InvalidEmailError(
    val text: TextMessage? = null,
    val viewId:Int = -1
) : Error(text?: TextMessage.Res(R.string.invalid_email))
