package app.home

import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.NoActionDetail
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment

/**
 * The slideshow teaser clicks of the home tabs (cases 0, 12 and 13 of [FragmentActionLambda]): the
 * teaser is opened through the deeplink handler and the click is tracked with the teaser's name
 * ("nc" when blank) and its position. The video home tracks before opening, the others after.
 */
class TeaserClickLambda(private val target: Any?, private val caseIndex: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val teaser = first as Teaser
        val position = second as Int
        when (caseIndex) {
            0 -> with(target as HomeVideoFragment) {
                track(this, teaser, position)
                deeplinkManager.handleTeaser(this, teaser)
            }
            12 -> with(target as HomeAudioFragment) {
                deeplinkManager.handleTeaser(this, teaser)
                track(this, teaser, position)
            }
            else -> with(target as HomeGameFragment) {
                deeplinkManager.handleTeaser(this, teaser)
                track(this, teaser, position)
            }
        }
        return Unit
    }

    private fun track(fragment: SolrevexFragment<*, *>, teaser: Teaser, position: Int) {
        fragment.pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = ClickContext.NAVIGATION,
                click = if (teaser.name.isNotBlank()) {
                    PianoAnalytics.ParcelableValue.ParcelableCustom(teaser.name)
                } else {
                    PianoAnalytics.ParcelableValue.ParcelableCustom("nc")
                },
                generalPlacement = ClickArea.BODY,
                detailedPlacement = NoActionDetail,
                position = position
            )
        )
    }
}
