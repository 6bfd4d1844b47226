/*
 * Runs a coroutine body that opens a bottom sheet from a parental root fragment. invoke builds a
 * fresh copy through create, bound to the new continuation, and runs it at once. The body never
 * suspends. It resets the fragment's backdoorTrigger field and then shows the sheet on the parent
 * fragment manager.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;

import app.sheets.BackDoorBottomSheet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackDoorSheetCoroutine extends SuspendLambda implements Function2 {

    public final ParentalRootFragment $fragment;

    public BackDoorSheetCoroutine(ParentalRootFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start needs its own instance tied to the given continuation. The captured fragment
        // is the only state carried over.
        return new BackDoorSheetCoroutine(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object invoker, Object obj) {
        return ((BackDoorSheetCoroutine) create((CoroutineScope) invoker, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        ParentalRootFragment parentalRootFragment = this.$fragment;
        // The reset happens before show, so backdoorTrigger is already zero even if showing the
        // sheet throws.
        parentalRootFragment.backdoorTrigger = 0;
        // The tag lets the fragment manager find this sheet by name later.
        new BackDoorBottomSheet().show(parentalRootFragment.getParentFragmentManager(), "BackDoorBottomSheet");
        return Unit.INSTANCE;
    }
}
