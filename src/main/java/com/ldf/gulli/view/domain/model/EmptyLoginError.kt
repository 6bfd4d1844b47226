/*
 * Error singleton whose message is the error_login_edit_text_empty string resource.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.gulli.R
import com.ldf.solrevex.view.domain.model.Error
import text.TextMessage

data object EmptyLoginError : Error(TextMessage.Resource(R.string.error_login_edit_text_empty))
