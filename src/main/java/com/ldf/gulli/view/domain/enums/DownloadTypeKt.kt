/*
 * Converts a download type to its content type, mapping THEME and SUBTITLE to OTHER. Because the
 * when has no else branch, any new DownloadType entry must be added here.
 */
@file:JvmName("DownloadTypeKt")

package com.ldf.gulli.view.domain.enums

fun DownloadType.toContentType() = when (this) {
    DownloadType.VIDEO -> ContentType.VIDEO
    DownloadType.AUDIO -> ContentType.AUDIO
    DownloadType.GAME -> ContentType.GAME
    DownloadType.THEME -> ContentType.OTHER
    DownloadType.SUBTITLE -> ContentType.OTHER
}
