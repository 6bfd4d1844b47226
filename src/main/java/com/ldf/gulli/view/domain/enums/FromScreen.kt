/*
 * Pairs three screen kinds with string values; GAME uses "jeux", not a lowercased form of its
 * name.
 */
package com.ldf.gulli.view.domain.enums

enum class FromScreen(val value: String) {
    VIDEO("video"),
    AUDIO("audio"),
    GAME("jeux")
}
