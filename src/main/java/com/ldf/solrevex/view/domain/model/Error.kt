package com.ldf.solrevex.view.domain.model

import messages.TextMessage

/**
 * Being sealed, all subclasses must be declared in this module and package. message defaults to
 * null.
 */
sealed class Error(open val message: TextMessage? = null) {
}
