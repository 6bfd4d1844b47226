/*
 * Plain enum with two constants, ordinals following declaration order.
 */
package com.ldf.gulli.view.presentation.ui.profile.edit

enum class EditProfileContext {
    ONBOARDING,
    PARENTAL,
}
