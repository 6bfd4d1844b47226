/*
 * Coroutine body that sets a background image for an avatar. It captures a binding, the avatar
 * view and a bitmap; create copies them into a new instance bound to the supplied continuation,
 * and invoke runs that copy at once. The bitmap is wrapped in a BitmapDrawable built with the
 * avatar view's resources so its density matches the display, and is applied to the binding's
 * avatarBackground view rather than to the avatar view itself.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ldf.gulli.view.databinding.AvatarViewBinding;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AvatarBackgroundUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarViewBinding binding;
    public final SolrevexAvatarView avatarView;
    public final Bitmap bitmap;

    public AvatarBackgroundUpdater(AvatarViewBinding binding, SolrevexAvatarView avatarView, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.avatarView = avatarView;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SolrevexAvatarView avatarView = this.avatarView;
        Bitmap bitmap = this.bitmap;
        return new AvatarBackgroundUpdater(binding, avatarView, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AvatarBackgroundUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view is changed.
        ResultKt.throwOnFailure(result);
        binding.avatarBackground.setBackground(new BitmapDrawable(avatarView.getResources(), bitmap));
        return Unit.INSTANCE;
    }
}
