/*
 * Tracks tutorial state in two ways. Whether a tutorial is on screen right now is held only in
 * memory, while whether each screen's tutorial was seen is stored as a boolean in PreferenceStore.
 */
package app.repository

import app.billing.PreferenceStore
import app.download.TutorialStore
import app.screen.switchmap.TutorialTarget
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class TutorialStateStore(
    private val preferenceManager: PreferenceStore
) : TutorialStore {

    private var tutorialCurrentlyDisplayed: Boolean = false

    override fun isTutorialCurrentlyDisplayed(): Boolean = tutorialCurrentlyDisplayed

    override fun setTutorialCurrentlyDisplayed(isDisplayed: Boolean) {
        tutorialCurrentlyDisplayed = isDisplayed
    }

    override fun setTutorialScreenShown(screen: TutorialScreen, seen: Boolean) {
        // The key is the name of the screen's TutorialTarget, so screens that resolve to one
        // target share a single flag.
        val key = TutorialTarget.from(screen).name
        preferenceManager.setBoolean(key, seen)
    }

    override fun wasTutorialScreenShown(screen: TutorialScreen): Boolean {
        val key = TutorialTarget.from(screen).name
        return preferenceManager.getBoolean(key)
    }

}
