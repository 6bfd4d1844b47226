/*
 * Parcelable singleton NavigationButton that supplies this tutorial step's title and description
 * string resources.
 */
package app.tutorial

import com.ldf.gulli.view.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object DrabeRaButton : NavigationButton(
        tutorialTitle = R.string.button_age_selector_title,
        tutorialDescription = R.string.button_age_selector_subtitle
)
