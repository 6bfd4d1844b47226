/*
 * Shared click listener whose integer mode picks which player control it serves. Most modes
 * forward a PlayerAction to the controls' actions listener and do nothing when that listener is
 * null. Seek and state clicks call the controls directly. The subtitle toggle updates local state
 * and the button's look before reporting, and autoplay-next prepares the controls for loading
 * before reporting.
 */
package app.player2;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls;

import kotlin.jvm.functions.Function1;

public final class ControlsClickListener implements View.OnClickListener {

    public final VideoPlayerControls controls;
    /**
     * Fixed at construction; this is the only input that selects the branch run in onClick.
     */
    public final int mode;

    public ControlsClickListener(VideoPlayerControls controls, int mode) {
        this.controls = controls;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // Enabling is delegated to enableSubtitles. Disabling is done inline by clearing
                // the flag and swapping the button's icon and background drawables.
                if (!controls.subtitlesEnabled) {
                    controls.enableSubtitles();
                } else {
                    controls.subtitlesEnabled = false;
                    VideoPlayerControlsBinding binding = controls.binding;
                    // AppCompatResources resolves the drawable resources against the controls'
                    // context.
                    binding.btnSubtitles.setImageDrawable(AppCompatResources.getDrawable(controls.getContext(),
                            2131231517));
                    binding.btnSubtitles.setBackground(AppCompatResources.getDrawable(controls.getContext(),
                            2131231516));
                }
                // Sent after the branch above, so the action carries whatever subtitlesEnabled
                // holds once the toggle is done, not the value from before the click.
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(new VideoPlayerControls.PlayerAction.ToggleSubtitles(controls.subtitlesEnabled));
                }
            }

            // Modes 1 and 2 both send Close.
            case 1 -> {
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(VideoPlayerControls.PlayerAction.Close.INSTANCE);
                }
            }
            case 2 -> {
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(VideoPlayerControls.PlayerAction.Close.INSTANCE);
                }
            }
            case 3 -> {
                // prepareForLoading runs before the listener hears AutoplayNext, so the controls
                // are already updated when the next item is requested.
                controls.prepareForLoading();
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(VideoPlayerControls.PlayerAction.AutoplayNext.INSTANCE);
                }
            }
            // Modes 4 and 5 seek through the controls themselves and send nothing to the actions
            // listener.
            case 4 -> controls.fastForward();
            case 5 -> controls.rewind();
            // Modes 6, 7 and 8 open the suggestion at index 0, 1 and 2 respectively.
            case 6 -> {
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(new VideoPlayerControls.PlayerAction.OpenSuggestion(0));
                }
            }
            case 7 -> {
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(new VideoPlayerControls.PlayerAction.OpenSuggestion(1));
                }
            }
            case 8 -> {
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(new VideoPlayerControls.PlayerAction.OpenSuggestion(2));
                }
            }
            // Mode 9 goes through a static helper on VideoPlayerControls rather than the listener.
            case 9 -> VideoPlayerControls.handleStateClick(controls);
            // Every other mode, including negative values, sends PictureInPicture (the PiP button).
            default -> {
                Function1 actionsListener = controls.actionsListener;
                if (actionsListener != null) {
                    actionsListener.invoke(VideoPlayerControls.PlayerAction.PictureInPicture.INSTANCE);
                }
            }
        }

    }

}
