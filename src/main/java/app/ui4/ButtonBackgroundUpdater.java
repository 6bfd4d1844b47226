/*
 * Coroutine body that replaces a button's background with a bitmap. create copies the button and
 * bitmap into a new instance tied to the given continuation, and invoke runs that instance
 * immediately with Unit; invokeSuspend never suspends and returns Unit.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ButtonBackgroundUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SolrevexButton button;
    public final Bitmap bitmap;

    public ButtonBackgroundUpdater(SolrevexButton button, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.button = button;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ButtonBackgroundUpdater(button, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ButtonBackgroundUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result, so the background is set only on success.
        ResultKt.throwOnFailure(result);
        View button = this.button;
        Resources resources = button.getResources();
        Bitmap bitmap = this.bitmap;
        // Building the drawable with the button's resources gives it the display density; Android
        // views must be changed on the thread that owns them, normally the main thread.
        button.setBackground(new BitmapDrawable(resources, bitmap));
        return Unit.INSTANCE;
    }
}
