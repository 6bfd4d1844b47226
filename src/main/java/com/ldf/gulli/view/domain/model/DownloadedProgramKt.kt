/*
 * List filters for downloaded programs: one splits them by download type, and one drops items
 * whose id appears in the exclusion list, either bare or prefixed with "SM".
 */
@file:JvmName("DownloadedProgramKt")

package com.ldf.gulli.view.domain.model

import com.ldf.gulli.view.domain.enums.DownloadType

fun List<DownloadedProgram>.audio() = filter { it.type == DownloadType.AUDIO }
fun List<DownloadedProgram>.video() = filter { it.type == DownloadType.VIDEO }
fun List<DownloadedProgram>.filterExcluded(exclusions: List<String>) = filter {
    !exclusions.contains("SM" + it.id) && !exclusions.contains(it.id)
}
