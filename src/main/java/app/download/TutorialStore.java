/*
 * Keeps one flag for whether a tutorial is showing, plus a shown flag for each TutorialScreen,
 * read and written synchronously.
 */
package app.download;

import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen;

public interface TutorialStore {
    public boolean isTutorialCurrentlyDisplayed();

    public void setTutorialCurrentlyDisplayed(boolean isDisplayed);

    public boolean wasTutorialScreenShown(TutorialScreen screen);

    public void setTutorialScreenShown(TutorialScreen screen, boolean isShown);
}
