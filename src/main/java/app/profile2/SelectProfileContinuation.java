/*
 * Coroutine body run when a profile is chosen. If the profile is already current, it pops the back
 * stack. Otherwise it hides the selected avatar, asks the hosting SolrevexActivity for a
 * screenshot, shows the avatar again, and posts a DispatchRunnable on the avatar's queue. create
 * binds a fresh copy to a new continuation, and invoke creates one and runs invokeSuspend at once.
 * The body never suspends and always ends with Unit.
 */
package app.profile2;

import app.core.ResultKt;
import app.core.Unit;
import app.coroutines2.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.navigation.NavController;
import app.playback.DispatchRunnable;
import app.ext2.FragmentKt;
import app.ui.ViewExtensionsKt;

import com.ldf.solrevex.view.domain.model.Profile;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SelectProfileContinuation extends SuspendLambda implements Function2 {
    public final Profile $profile;
    public final ChooseProfileFragment this$0;

    public SelectProfileContinuation(Profile profile, ChooseProfileFragment chooseProfileFragment, Continuation
    continuation) {
        super(2, continuation);
        this.$profile = profile;
        this.this$0 = chooseProfileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectProfileContinuation(this.$profile, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((SelectProfileContinuation) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SolrevexActivity solrevexActivity;
        // Rethrows if the resumed value is a failure, so the steps below run only on success.
        ResultKt.throwOnFailure($result);
        ChooseProfileFragment fragment = this.this$0;
        if (this.$profile.isCurrentProfile()) {
            // A null controller means no navigation happens.
            NavController safeNavController = FragmentKt.getSafeNavController(fragment);
            if (safeNavController != null) {
                safeNavController.popBackStack();
            }
        } else {
            SolrevexAvatarView view = fragment.selectedAvatarView;
            // The avatar is made invisible before takeScreenShot, so the capture is taken without
            // it, and it is shown again right after.
            if (view != null) {
                ViewExtensionsKt.invisible(view);
            }
            FragmentActivity activity = fragment.getActivity();
            // A null activity or a host of another type skips the screenshot, but the avatar is
            // still restored.
            if (activity instanceof SolrevexActivity) {
                solrevexActivity = (SolrevexActivity) activity;
            } else {
                solrevexActivity = null;
            }
            SolrevexActivity solrevexActivity2 = solrevexActivity;
            if (solrevexActivity2 != null) {
                solrevexActivity2.takeScreenShot();
            }
            SolrevexAvatarView view2 = fragment.selectedAvatarView;
            if (view2 != null) {
                ViewExtensionsKt.visible(view2);
            }
            View view3 = fragment.selectedAvatarView;
            if (view3 != null) {
                // Each step re-reads selectedAvatarView and checks it for null. post queues the
                // runnable on the view's thread, so it runs after this body has returned.
                view3.post(new DispatchRunnable(fragment, 21));
            }
        }
        return Unit.INSTANCE;
    }
}
