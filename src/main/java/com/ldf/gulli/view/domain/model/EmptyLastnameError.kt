/*
 * Defines one shared Error instance carrying the empty-lastname string resource message.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Error
import text.TextMessage

object EmptyLastnameError : Error(TextMessage.Resource(R.string.error_empty_lastname))
