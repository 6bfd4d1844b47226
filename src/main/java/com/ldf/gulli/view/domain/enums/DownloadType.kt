/*
 * Gives each download kind a directory name and a file extension. GAME and THEME keep the default
 * empty extension, and SUBTITLE shares the video directory.
 */
package com.ldf.gulli.view.domain.enums

enum class DownloadType(val downloadDir: String, val extension: String = "") {
    VIDEO("video", ".mp4"),
    SUBTITLE("video", ".vtt"),
    AUDIO("audio", ".mp3"),
    GAME("game"),
    THEME("theme");

    companion object {
        /**
         * Matches the exact, case-sensitive enum name and returns null when nothing matches, so
         * "video" gives null.
         */
        fun fromName(name: String): DownloadType? = entries.firstOrNull { it.name == name }
    }
}
