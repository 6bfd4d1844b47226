package com.ldf.solrevex.view.domain.model

import text.TextMessage

/**
 * The errors of the domain, declared in both model packages (com.ldf.gulli and com.ldf.solrevex),
 * so the class is abstract rather than sealed. message defaults to null.
 */
abstract class Error(open val message: TextMessage? = null) {
}
