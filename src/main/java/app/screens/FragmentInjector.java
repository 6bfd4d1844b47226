package app.screens;

import com.ldf.gulli.view.presentation.ui.game.GameActivity;

/**
 * Hilt's generated injector for GameActivity: the activity component is cast to this when the
 * activity gets its context, and its one method sets the activity's injected fields.
 */
public interface FragmentInjector {
    void injectGameActivity(GameActivity activity);
}
