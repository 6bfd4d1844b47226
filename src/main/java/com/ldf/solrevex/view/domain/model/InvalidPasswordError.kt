/*
 * Error whose optional TextMessage, null by default, goes unchanged to Error.
 */
package com.ldf.solrevex.view.domain.model

import text.TextMessage

data class InvalidPasswordError(
    override val message: TextMessage? = null,
) : Error(message)
