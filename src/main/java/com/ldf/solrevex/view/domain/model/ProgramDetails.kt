/*
 * Bundles a program, its episodes and an optional similar-programs Block for Moshi decoding.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramDetails(
    val motherProgram: Program,
    val episodes: List<Episode>,
    val similarPrograms: Block?,
) {
    /**
     * False when similarPrograms is null or has no items.
     */
    fun hasSimilarPrograms(): Boolean {
        return similarPrograms?.items?.isNotEmpty() ?: false
    }
}
