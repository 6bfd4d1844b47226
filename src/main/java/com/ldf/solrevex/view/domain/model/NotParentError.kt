/*
 * A single stateless Error instance whose toString prints its own name.
 */
package com.ldf.solrevex.view.domain.model

data object NotParentError: Error()
