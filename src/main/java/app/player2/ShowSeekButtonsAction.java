/*
 * Reveals a seek button by making it opaque and shifting it 48 units converted by getToPx. Mode 0
 * moves the forward button right, and any other mode moves the rewind button left.
 * HideSeekButtonsAction undoes this.
 */
package app.player2;

import app.ui.ContextExtensions;
import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSeekButtonsAction implements Function0<Unit> {

    public final VideoPlayerControlsBinding binding;
    public final int mode;


    public ShowSeekButtonsAction(VideoPlayerControlsBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0 -> {
                binding.btnForward.setTranslationX(ContextExtensions.getToPx((float) 48));
                binding.btnForward.setAlpha(1f);
            }
            default -> {
                // The negative offset mirrors the forward button, placing rewind on the opposite
                // side.
                binding.btnRewind.setTranslationX(ContextExtensions.getToPx((float) -48));
                binding.btnRewind.setAlpha(1f);
            }
        }
        return Unit.INSTANCE;
    }
}
