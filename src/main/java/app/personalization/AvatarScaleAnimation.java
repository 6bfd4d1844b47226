/*
 * Deferred step of the avatar animation, meant to be posted as a Runnable. When it runs and the
 * fragment passes FragmentKt.isSafe, it does one of three things, in this order: run the supplied
 * action, run the fragment's pending animation action, or start another animateAvatar pass.
 */
package app.personalization;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment;

import app.ext2.FragmentKt;
import kotlin.jvm.functions.Function0;

public final class AvatarScaleAnimation implements Runnable {

    public final PersonalizationSetupFragment fragment;
    public final Function0 action;
    public final SolrevexAvatarView avatarImage;
    public final float scale;
    public final long duration;

    public AvatarScaleAnimation(PersonalizationSetupFragment fragment, Function0 action, SolrevexAvatarView avatarImage, float scale, long duration) {
        this.fragment = fragment;
        this.action = action;
        this.avatarImage = avatarImage;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public final void run() {
        if (FragmentKt.isSafe(this.fragment)) {
            Function0 action = this.action;
            if (action != null) {
                action.invoke();
                return;
            }
            PersonalizationAnimationAction pendingAction = this.fragment.getAnimationAction();
            if (pendingAction != null) {
                pendingAction.invoke();
                return;
            }
            // The float comparison is exact. A scale of 0.8f gives 1.1f, and any other value, such
            // as 1.1f, gives 0.8f.
            float shrinkTo = (this.scale == 0.8f) ? 1.1f : 0.8f;
            this.fragment.animateAvatar(this.avatarImage, this.scale == 0.8f ? 1.1f : 0.8f, shrinkTo, this.duration, null);
        }
    }
}
