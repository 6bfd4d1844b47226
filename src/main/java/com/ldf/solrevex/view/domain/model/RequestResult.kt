/*
 * Carries a single success flag, with data-class equality and copy.
 */
package com.ldf.solrevex.view.domain.model

data class RequestResult(
    val success: Boolean
)
