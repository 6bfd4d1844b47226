/*
 * Home screen snapshot; defaults start logged in, with no age view or avatar.
 */
package app.home2

import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.domain.model.Avatar

data class MainHomeState(
    val loggedIn: Boolean = true,
    val ageView: AgeView? = null,
    val avatar: Avatar? = null
)
