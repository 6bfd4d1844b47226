/*
 * Wraps age-view changes for block-list fragments in an access gate: runIfAgeViewAllowed lets a
 * logged-out session through, but a logged-in one only when its profile's customisation has
 * godModeEnabled, and shows the locked sheet otherwise. An allowed call records an analytics click
 * and then runs the action. showAgeTutorial posts the tutorial to the button so it runs on a later
 * UI-thread pass. Subclasses supply homeType.
 */
package app.home2

import android.view.View
import androidx.viewbinding.ViewBinding
import app.sheets.AgeViewLockedBottomSheet
import app.ui.viewholder.BlockListFragment
import app.ui.viewholder.ContentViewModel
import com.ldf.gulli.view.domain.enums.ContentType
import app.analytics4.AgeSelection
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.Home
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent

abstract class AgeGatedFragment<VB : ViewBinding, VM : ContentViewModel> : BlockListFragment<VB, VM>() {

    fun runIfAgeViewAllowed(action: () -> Unit) {
        // 1. Check if user is logged in
        if (sessionManager.isLoggedIn) {
            val profile = sessionManager.currentProfile
            val customisation = profile?.customisation // safely access it: might be null

            // 2. Access is prohibited unless the profile has a customisation with godMode enabled
            if (customisation == null || !customisation.godModeEnabled) {
                // When the sheet is shown, neither the analytics event nor the action runs.
                AgeViewLockedBottomSheet().show(parentFragmentManager, "AgeViewLockedBottomSheet")
                return
            }
        }

        val ageView = sessionManager.currentAgeView
        ageView.age.toString()

        // This is reached only after the gate passes, so only permitted age selections are
        // tracked, each just before its action.
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = ClickContext.ACTION,
                click = AgeSelection,
                generalPlacement = ClickArea.HEADER,
                detailedPlacement = PianoAnalytics.SimpleValue.SimpleCustom(Home.value)
            )
        )

        action()
    }

    fun showAgeTutorial(btnAge: View) {
        // The post defers building the tutorial until the caller's current UI work has finished.
        btnAge.post {
            val tutorial = AgeTutorial(this, btnAge)
            tutorial.show()
        }
    }

    abstract val homeType: ContentType
}
