package com.ldf.gulli.view.domain.model

import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Error
import text.LocalizedMessage

/**
 * One shared instance; the second constructor argument is always null.
 */
object EmptyLastnameError : Error(LocalizedMessage(R.string.error_empty_lastname), null)
