/*
 * Lists the contexts the age selector can open in; isHome compares the ordinal with the declared
 * home range, so reordering constants changes which contexts count as home.
 */
package com.ldf.gulli.view.presentation.ui.drabera

enum class DrabeRaContext {
    HOME_VIDEO,
    HOME_AUDIO,
    HOME_GAME,
    HOME_PROFILE,
    DISCOVER,
    PARENTAL_DISCOVER,
    EDIT_PROFILE,
    CREATE_PROFILE_ONBOARDING,
    CREATE_PROFILE_PARENTAL;

    val isHome: Boolean
        get() = ordinal in HOME

    companion object {
        // Home contexts are declared contiguously, from HOME_VIDEO to HOME_PROFILE
        private val HOME = HOME_VIDEO.ordinal..HOME_PROFILE.ordinal
    }
}
