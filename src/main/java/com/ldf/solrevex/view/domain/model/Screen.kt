/*
 * Names four screens as constants; declaration order sets each ordinal.
 */
package com.ldf.solrevex.view.domain.model

enum class Screen {
    PROGRAM_AUDIO,
    PROGRAM_VIDEO,
    PROFILE,
    PARENT_SPACE
}
