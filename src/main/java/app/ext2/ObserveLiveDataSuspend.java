/*
 * Starts observing a LiveData from inside a coroutine. invoke creates a fresh copy with the same
 * LiveData, fragment and callback. invokeSuspend then registers an observer bound to the
 * fragment's view lifecycle, so emitted values reach the callback through a DispatchLambda and
 * DispatchObserver until that view is destroyed. It finishes at once with Unit and never suspends.
 */
package app.ext2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.animation.DispatchLambda;
import app.coroutines2.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import observer.DispatchObserver;
import runtime.ResultKt;
import runtime.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveLiveDataSuspend extends SuspendLambda implements Function2 {
    public final LiveData liveData;
    public final Fragment fragment;
    public final Function1 callback;

    public ObserveLiveDataSuspend(LiveData liveData, Fragment fragment, Function1 callback,
                                  Continuation continuation) {
        super(2, continuation);
        this.liveData = liveData;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only the captured fields carry over.
        return new ObserveLiveDataSuspend(liveData, fragment, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveLiveDataSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getViewLifecycleOwner throws if the fragment has no view yet, so this must run after the
        // view is created.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        DispatchLambda dispatcher = new DispatchLambda(callback, 22);
        liveData.observe(viewLifecycleOwner, new DispatchObserver(dispatcher, 5, false));
        return Unit.INSTANCE;
    }
}
