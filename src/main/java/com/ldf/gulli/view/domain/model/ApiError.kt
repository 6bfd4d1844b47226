/*
 * Carries an API error's code and key, and passes its optional message on to Error.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.solrevex.view.domain.model.Error
import text.TextMessage

data class ApiError(
    val code: Int,
    val key: String,
    override val message: TextMessage?
) : Error(message = message)
