/*
 * Declares the single error value whose message reports that the confirmed password does not
 * match.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.gulli.R
import com.ldf.solrevex.view.domain.model.Error
import text.TextMessage

data object ConfirmedPasswordNotMatching : Error(
        TextMessage.Resource(R.string.account_creation_error_confirmed_password_not_matching))
