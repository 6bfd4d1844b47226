package app.tasks

import android.view.View
import app.analytics4.PianoAnalytics
import app.personalization.DispatchingAction
import app.solrevex.ui.ProgramDetailsFragment
import app.solrevex.ui.TutorialDismissListener
import app.tutorial.TopRightTutorialFragment
import app.tutorial.TutorialCache
import app.tutorial.TutorialStep
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexLottieButton

/**
 * The favourite tutorial of a program details screen (case 18 of [BackgroundTask], posted on the
 * like button's background): the button is captured for the overlay, which points at it with the
 * white heart; tapping it likes the program, and dismissing it tracks the screen again and tells
 * the view model.
 */
class FavoriteTutorialTask(
    private val backgroundView: View,
    private val fragment: ProgramDetailsFragment<*, *>,
    private val likeButton: SolrevexLottieButton?
) : Runnable {
    override fun run() {
        TutorialCache.captureView(backgroundView)
        TutorialCache.viewOfTutorialDrawable = fragment.requireContext().getDrawable(R.drawable.ic_favorite_white)
        // Without an activity no tutorial is shown, though the view and drawable are already
        // cached.
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        TopRightTutorialFragment.newInstance(TutorialStep.TutorialFavorite(fragment.getScreenType() as PianoAnalytics.PageChapterType)).apply {
            setClickActionListener(DispatchingAction(6, fragment, likeButton))
            onDismiss { TutorialDismissListener(fragment, 1).invoke(it) }
        }.show(fragmentManager, null)
    }
}
