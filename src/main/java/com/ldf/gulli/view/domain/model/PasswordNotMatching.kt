/*
 * A singleton Error whose text is the register_error_password_not_matching string resource,
 * wrapped in TextMessage.Resource.
 */
package com.ldf.gulli.view.domain.model

import text.TextMessage
import com.ldf.gulli.R
import com.ldf.solrevex.view.domain.model.Error

data object PasswordNotMatching : Error(TextMessage.Resource(R.string.register_error_password_not_matching))
