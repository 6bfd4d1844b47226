/*
 * Error singleton whose message is fixed to the error_ticket string resource.
 */
package com.ldf.solrevex.view.domain.model

import text.TextMessage

data object InvalidTicketError: Error(TextMessage.Res(R.string.error_ticket))
