/*
 * Coroutine body that passes a loaded list from a ListResult to the SearchFragment's block list.
 * Empty lists are skipped, so the current content stays.
 */
package app.search;

import com.ldf.gulli.view.presentation.ui.search.SearchFragment;

import app.coroutines2.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.ListResult;
import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.List;
import stdlib.ResultKt;
import stdlib.Unit;

public final class SubmitListCoroutine extends SuspendLambda implements Function2 {
   public final ListResult uiState;
   public final SearchFragment fragment;

   public SubmitListCoroutine(ListResult uiState, SearchFragment fragment, Continuation continuation) {
      // Arity 2 matches Function2: invoke receives a scope and a continuation.
      super(2, continuation);
      this.uiState = uiState;
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each start gets a fresh copy with the same state and fragment but the new continuation.
      return new SubmitListCoroutine(this.uiState, this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubmitListCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows any failure carried in the resume value before touching the UI.
      ResultKt.throwOnFailure(result);
      ListResult state = this.uiState;
      // The state is cast to ListResult.Success without a check, so any other subtype throws
      // ClassCastException; an empty result submits nothing.
      if (!((Collection)((ListResult.Success)state).result).isEmpty()) {
         this.fragment.blockConfiguration().submitList((List)((ListResult.Success)state).result);
      }

      return Unit.INSTANCE;
   }
}
