/*
 * Completion action for a seek button animation. Mode 0 acts on the forward button and any other
 * mode on the rewind button. If the controls are hidden, the button is reset to no offset and full
 * transparency. In either case, all animator listeners are removed from that button.
 */
package app.player2;

import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSeekButtonsAction implements Function0<Unit> {

    public final VideoPlayerControlsBinding binding;
    public final VideoPlayerControls controls;
    public final int mode;

    public HideSeekButtonsAction(VideoPlayerControls controls, VideoPlayerControlsBinding binding,
                                 int mode) {
        this.controls = controls;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0 -> {
                // Skipped while the controls are visible, so the button keeps the offset and
                // opacity that ShowSeekButtonsAction gave it.
                if (!controls.controlsVisible) {
                    binding.btnForward.setTranslationX(0f);
                    binding.btnForward.setAlpha(0f);
                }
                binding.btnForward.removeAllAnimatorListeners();
            }
            default -> {
                if (!controls.controlsVisible) {
                    binding.btnRewind.setTranslationX(0f);
                    binding.btnRewind.setAlpha(0f);
                }
                binding.btnRewind.removeAllAnimatorListeners();
            }
        }
        return Unit.INSTANCE;
    }
}
