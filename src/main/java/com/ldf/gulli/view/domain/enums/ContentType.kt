/*
 * Classifies content into four kinds, with one boolean check for each of the first three.
 */
package com.ldf.gulli.view.domain.enums

enum class ContentType {
    VIDEO,
    AUDIO,
    GAME,
    OTHER;

    val isVideo get() = this == VIDEO
    val isAudio get() = this == AUDIO
    val isGame get() = this == GAME
}
