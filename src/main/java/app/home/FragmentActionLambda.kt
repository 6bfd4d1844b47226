/*
 * Routes a two-argument callback to one of several screens by caseIndex, casting target and both
 * arguments to the types that case expects. Most cases take a menu item id and a second Int, and
 * apply the light status bar on a fragment when MenuIdPredicate, built from that id and a
 * per-screen number, returns true. Other cases seek the video player, switch the edit-profile
 * status bar theme from a header alpha, toggle a playlist header's clickability, call clearObleno
 * on LanviRenAdManager, or hand off to TeaserClickLambda.
 */
package app.home

import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.NoActionDetail
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import app.browser.LanviRenAdManager
import app.parental.ui.MenuIdPredicate
import app.theme.StatusBarTheme
import com.ldf.gulli.view.databinding.FragmentPlaylistVideoBinding
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.exclude.ExcludeProgramFragment
import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment
import com.ldf.gulli.view.presentation.ui.register.RegisterFragment

/**
 * Two-argument callback shared by several screens; [caseIndex] selects the behaviour.
 */
class FragmentActionLambda(private val target: Any?, private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * If caseIndex is paired with the wrong target or argument types, the first failing cast
     * throws ClassCastException. An unused second Int is still cast, so its type is checked too.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            // Cases 0 and 12, and any index not listed here (through else), are passed on with the
            // same target and index to TeaserClickLambda.
            0, 12 -> TeaserClickLambda(target, caseIndex).invoke(first, second)

            1 -> {
                // The menu id is captured for the predicate, whose Boolean result decides whether
                // statusBarLightIf applies the light bar. The second MenuIdPredicate argument is 0
                // here and 1 to 6 in cases 2, 5, 7, 8, 9 and 11.
                val value = first as Int
                second as Int
                (target as ParentalRootFragment).statusBarLightIf { MenuIdPredicate(value, 0).invoke() as Boolean }
            }
            2 -> {
                val value = first as Int
                second as Int
                (target as EditAccountFragment).statusBarLightIf { MenuIdPredicate(value, 1).invoke() as Boolean }
            }
            3 -> {
                // The answer of the ad SDK's request (its ad session and error). That SDK's ad
                // session is not served here, so, as in AdRequestCallback, the ad break ends.
                first as Any?
                second as Error?
                (target as LanviRenAdManager).clearObleno()
            }

            4 -> {
                // toLong truncates the Float position, so 1234.9 seeks to 1234. No seek happens
                // when the flag is false.
                val seekTo = first as Float
                if (second as Boolean) {
                    (target as VideoPlayerActivity).playerHolder.seekTo(seekTo.toLong())
                }
            }

            5 -> {
                val value = first as Int
                second as Int
                (target as ChooseProfileFragment).statusBarLightIf { MenuIdPredicate(value, 2).invoke() as Boolean }
            }
            6 -> with(target as EditProfileFragment) {
                val alphaFull = first as Float
                val fromEditingText = second as Boolean
                // At full alpha (1) the bar turns light, and below 0.9 with no text editing it
                // turns dark. From 0.9 up to just under 1, or while editing, the theme is left
                // unchanged. For example, 0.95 changes nothing, and 0.5 with editing false goes
                // dark.
                if (alphaFull == 1f) {
                    setStatusBarTheme(StatusBarTheme.LIGHT)
                } else if (alphaFull < 0.9f && !fromEditingText) {
                    setStatusBarTheme(StatusBarTheme.DARK)
                }
            }

            7 -> {
                val value = first as Int
                second as Int
                (target as ExcludeProgramFragment).statusBarLightIf { MenuIdPredicate(value, 3).invoke() as Boolean }
            }
            8 -> {
                val value = first as Int
                second as Int
                (target as ValbeTixFragment).statusBarLightIf { MenuIdPredicate(value, 4).invoke() as Boolean }
            }
            9 -> {
                val value = first as Int
                second as Int
                (target as RegisterFragment).statusBarLightIf { MenuIdPredicate(value, 5).invoke() as Boolean }
            }
            10 -> with(target as FragmentPlaylistVideoBinding) {
                val scale = first as Float
                second as Boolean
                // The header takes clicks and focus only at a scale of exactly 1. Any other value,
                // even 0.99, disables both.
                headerBackground.isClickable = scale == 1f
                headerBackground.isFocusable = scale == 1f
            }

            11 -> {
                val value = first as Int
                second as Int
                (target as DownloadedProgramFragment).statusBarLightIf { MenuIdPredicate(value, 6).invoke() as Boolean }
            }
            else -> TeaserClickLambda(target, caseIndex).invoke(first, second)
        }
        // Every case discards its own result, so callers always receive Unit.
        return Unit
    }
}
