/*
 * Filters Program lists by excluded ids or by content type, and flags programs whose id contains a
 * fixed substring.
 */
@file:JvmName("ProgramKt")

package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.ContentType

fun List<Program>.filterExcluded(exclusions: List<String>): List<Program> {
    return this.filter { !exclusions.contains(it.id) }
}

fun List<Program>.filteredBy(contentType: ContentType) = this.filter { it.contentType == contentType }

fun Program.isUnitContent(): Boolean = (this.id.contains("SMUVOD"))
