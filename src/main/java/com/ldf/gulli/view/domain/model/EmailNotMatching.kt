/*
 * Error singleton whose message is the error_email_not_matching string resource.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.gulli.R
import com.ldf.solrevex.view.domain.model.Error
import text.TextMessage

data object EmailNotMatching : Error(TextMessage.Resource(R.string.error_email_not_matching))
