package com.ldf.solrevex.view.domain.model

import text.TextMessage

/**
 * A null message falls back to the invalid_email text; viewId defaults to -1.
 */
data class InvalidEmailError(
    override val message: TextMessage? = null,
    val viewId:Int = -1
) : Error(message?: TextMessage.Res(R.string.invalid_email))
