/*
 * Singleton error subtype with no data, compared by identity.
 */
package com.ldf.solrevex.view.domain.model

data object TermsError : Error()
