/*
 * Error singleton whose message is the error_empty_birthdate string resource.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.gulli.R
import com.ldf.solrevex.view.domain.model.Error
import text.TextMessage

data object EmptyBirthdateError : Error(TextMessage.Resource(R.string.error_empty_birthdate))
