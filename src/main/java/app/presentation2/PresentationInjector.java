package app.presentation2;

import com.ldf.gulli.view.presentation.ui.watchedlist.WatchedListFragment;

/**
 * Hilt's generated injector for WatchedListFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface PresentationInjector {
    void injectWatchedListFragment(WatchedListFragment watchedListFragment);
}
