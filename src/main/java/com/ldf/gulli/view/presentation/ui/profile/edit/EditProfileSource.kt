/*
 * Plain enum with four constants; ordinals run 0 to 3 in declaration order.
 */
package com.ldf.gulli.view.presentation.ui.profile.edit

enum class EditProfileSource {
    SOLREVEX_MAX,
    NEW_EXPERIENCE,
    PARENTAL,
    REGISTER,
}
