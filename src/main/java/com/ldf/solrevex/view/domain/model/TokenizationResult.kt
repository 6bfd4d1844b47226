/*
 * Pairs an id with a nested package record of filename, original filename and url.
 */
package com.ldf.solrevex.view.domain.model

data class TokenizationResult(
    val id: String,
    val pkg: TokenizationPackage
) {
    data class TokenizationPackage(
        val filename: String,
        val originalFilename: String,
        val url: String
    )
}
