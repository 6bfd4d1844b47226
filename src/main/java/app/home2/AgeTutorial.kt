package app.home2

import android.view.View
import app.analytics4.Audio
import app.analytics4.ChildProfile
import app.analytics4.GameArea
import app.analytics4.VideoDestination
import app.tutorial.TopLeftTutorialFragment
import app.tutorial.TutorialCache
import app.tutorial.TutorialStep
import com.ldf.gulli.view.domain.enums.ContentType

/**
 * The age-button tutorial of a home tab: the button is captured for the overlay, which then points
 * at it; tapping the highlighted button does what a tap on the button does (the age selector,
 * when the profile may change its age view).
 */
class AgeTutorial(private val fragment: AgeGatedFragment<*, *>, private val btnAge: View) {

    fun show() {
        TutorialCache.captureView(btnAge)
        val chapter = when (fragment.homeType) {
            ContentType.AUDIO -> Audio
            ContentType.GAME -> GameArea
            ContentType.VIDEO -> VideoDestination
            else -> ChildProfile
        }
        // With no activity attached, no tutorial is shown.
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            TopLeftTutorialFragment.newInstance(TutorialStep.TutorialDrabeRa(chapter))
                .setClickActionListener { btnAge.performClick() }
                .show(fragmentManager, null)
        }
    }
}
