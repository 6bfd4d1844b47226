/*
 * Error singleton whose message is fixed to the wrong_old_email string resource.
 */
package com.ldf.solrevex.view.domain.model

import text.TextMessage

data object InvalidOldEmail: Error(TextMessage.Res(R.string.wrong_old_email))
