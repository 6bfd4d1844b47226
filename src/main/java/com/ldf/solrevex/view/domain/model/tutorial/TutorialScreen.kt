/*
 * Enumerates twelve tutorial screens: four plain ones, three prefixed BOTTOM_NAV and five prefixed
 * PROFILE.
 */
package com.ldf.solrevex.view.domain.model.tutorial

enum class TutorialScreen {
    DISCOVER,
    FAVORITE,
    AGE,
    DOWNLOAD,
    BOTTOM_NAV_AUDIO,
    BOTTOM_NAV_GAME,
    BOTTOM_NAV_PROFILE,
    PROFILE_PARENT_SPACE,
    PROFILE_CHANGE_AVATAR,
    PROFILE_CHANGE_PROFILE,
    PROFILE_THEME_CUSTOMIZATION,
    PROFILE_MANAGEMENT
}
