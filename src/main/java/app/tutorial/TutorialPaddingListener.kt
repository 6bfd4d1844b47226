/*
 * Callback whose kind decides how both target and argument are cast. For kinds 0 to 6, target must
 * be the matching fragment with a non-null binding, and argument must be Insets. Any other kind
 * casts target to Episode and argument to WatchPositionListener. A kind that does not match the
 * real types throws ClassCastException.
 */
package app.tutorial

import androidx.core.graphics.Insets
import app.billing.WatchPositionListener
import app.ui.dimensInPx
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Episode

// Kinds 0 to 6 pad a tutorial overlay above the bottom inset; any other kind reports a watch position.
class TutorialPaddingListener(
    val offset: Int, val kind: Int, val target: Any
) : (Any) -> Unit {

    /**
     * For kinds 0 and 3 to 6, the padding is bottom inset minus offset. For example, an inset of
     * 48 and an offset of 8 give 40. An offset larger than the inset gives negative padding.
     */
    override fun invoke(argument: Any) {
        when (kind) {
            0 -> (target as TutorialAvatarFragment).binding!!.tutorialItemContainer.setPadding(
                0, 0, 0, ((argument as Insets).bottom - offset)
            )
            // Kinds 1 and 2 add utils_margin_s_i on top. For example, an inset of 48, an offset of
            // 8 and a margin of 12 give 52. A detached fragment with no context adds 0.
            1 -> {
                val target = target as OverlayTutorialBottomFragment
                target.binding!!.tutorialItemContainer.setPadding(
                    0, 0, 0,
                    ((argument as Insets).bottom - offset) +
                            (target.context
                                ?.dimensInPx(R.dimen.utils_margin_s_i)
                                ?: 0)
                )
            }
            2 -> {
                val target = target as OverlayTutorialImageFragment
                target.binding!!.tutorialItemContainer.setPadding(
                    0, 0, 0,
                    ((argument as Insets).bottom - offset) +
                            (target.context
                                ?.dimensInPx(R.dimen.utils_margin_s_i)
                                ?: 0)
                )
            }
            3 -> (target as BottomRightTutorialFragment).binding!!.tutorialItemContainer.setPadding(
                0, 0, 0, ((argument as Insets).bottom - offset)
            )
            4 -> (target as BottomDownloadTutorialFragment).binding!!.tutorialItemContainer.setPadding(
                0, 0, 0, ((argument as Insets).bottom - offset)
            )
            5 -> (target as TutorialBottomThemeFragment).binding!!.tutorialItemContainer.setPadding(
                0, 0, 0, ((argument as Insets).bottom - offset)
            )
            // In the fallback branch, offset is forwarded unchanged as the watch position.
            6 -> (target as TutorialTopProfileFragment).binding!!.tutorialItemContainer.setPadding(
                0, 0, 0, ((argument as Insets).bottom - offset)
            )
            else -> (argument as WatchPositionListener).onWatchPositionUpdated(target as Episode, offset)
        }
    }
}
