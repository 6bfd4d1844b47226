/*
 * Member-injection entry point; the Hilt bottom-sheet base casts its component to this type on
 * attach and passes the sheet in.
 */
package app.episode;

import com.ldf.gulli.view.presentation.ui.details.video.details.EpisodeDetailsBottomSheet;

public interface EpisodeDetailsBottomSheetInjector {
    void injectEpisodeDetailsBottomSheet(EpisodeDetailsBottomSheet sheet);
}
