/*
 * Coroutine body that sets an AppCompatImageView's background, not its image content, to a bitmap.
 * create builds a new instance with the same view and bitmap bound to the given continuation, and
 * invoke runs it straight away with Unit.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ImageBackgroundUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatImageView view;
    public final Bitmap bitmap;

    public ImageBackgroundUpdater(AppCompatImageView view, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageBackgroundUpdater(view, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageBackgroundUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the result is rethrown before the view changes.
        ResultKt.throwOnFailure(result);
        View view = this.view;
        Resources resources = view.getResources();
        Bitmap bitmap = this.bitmap;
        // The BitmapDrawable takes the view's resources so the bitmap is scaled for the display
        // density.
        view.setBackground(new BitmapDrawable(resources, bitmap));
        return Unit.INSTANCE;
    }
}
