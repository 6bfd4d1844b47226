package app.tutorial

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import app.analytics4.ClickArea
import app.analytics4.DrabeRaOrigin as PageChapter
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.Tutorial
import app.download.TutorialStore
import com.ldf.gulli.view.R

abstract class TutorialDialogFragment : TutorialDialogFragmentBase() {
    lateinit var pianoAnalytics: PianoAnalytics
    lateinit var repository: TutorialStore

    @JvmField internal var clickAction: (() -> Unit)? = null
    internal var dismissListener: ((Boolean) -> Unit)? = null
    /**
     * Only performClickAction sets this to true. Every other way of dismissing reports false to
     * the dismiss listener.
     */
    @JvmField var dismissed = false

    private var tutorialType: TutorialStep? = null

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The window animation is turned off; subclasses animate their own content instead.
            window?.attributes?.windowAnimations = R.style.no_animation

            // Necessary to properly handle insets
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
            window?.statusBarColor = Color.TRANSPARENT
        }.also {
            // Indicate that a tutorial is currently displayed.
            repository.isTutorialCurrentlyDisplayed = true
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Set a click action listener on the dialog fragment */
    fun setClickActionListener(action: () -> Unit): TutorialDialogFragment {
        clickAction = action
        return this
    }

    /** Set a dismiss listener, in case you need to keep track of events upon dismiss */
    fun onDismiss(onDismiss: (dismissed: Boolean) -> Unit): TutorialDialogFragment {
        dismissListener = onDismiss
        return this
    }

    /**
     * This does nothing until trackScreen has stored a step, or when either clickEvent or
     * clickName is null.
     */
    fun trackPopUpClick() {
        tutorialType?.let { tutorialType ->
            if (tutorialType.clickEvent != null && tutorialType.clickName != null) {
                pianoAnalytics.trackClickEvent(PianoTrackClickEvent(tutorialType.clickEvent, tutorialType.clickName, ClickArea.POP_UP, Tutorial))
            }
        }
    }

    override fun onDestroy() {
        // The capture is kept across a configuration change so the recreated view can read it
        // again; it is cleared before the dismiss listener may start the next tutorial.
        if (activity?.isChangingConfigurations != true) {
            TutorialCache.clear()
        }
        // Indicate that the tutorial is no longer visible.
        repository.isTutorialCurrentlyDisplayed = false

        // The dismiss listener runs with the final flag: true only after a click on the
        // transparent area.
        dismissListener?.invoke(dismissed)
        super.onDestroy()
    }

    fun trackScreen(tutorialType: TutorialStep) {
        this.tutorialType = tutorialType
        pianoAnalytics.setProperties(PianoSetProperties(tutorialType.page, tutorialType.pageChapter1, PageChapter.TUTORIAL))
        pianoAnalytics.trackScreen()
    }

    /**
     * Leaves the tutorial without its click action; the dismiss listener is told false.
     */
    fun exitTutorial() {
        dismiss()
    }

    protected fun performClickAction() {
        clickAction?.invoke()
        // dismiss() commits its transaction asynchronously, so the flag is set before onDestroy
        // reads it.
        dismiss()
        dismissed = true
    }
}
