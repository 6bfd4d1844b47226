/*
 * Names the two screens that can open the avatar picker.
 */
package com.ldf.gulli.view.presentation.ui.avatars

enum class AvatarsContext {
    HOME_PROFILE,
    PARENTAL
}
