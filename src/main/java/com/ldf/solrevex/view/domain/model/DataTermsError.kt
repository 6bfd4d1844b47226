/*
 * A single stateless Error subtype, so every use refers to the one shared instance.
 */
package com.ldf.solrevex.view.domain.model

data object DataTermsError : Error()
