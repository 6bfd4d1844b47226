/*
 * Continuation for SearchViewModel's recommendations lookup. On resume it saves the result, sets
 * the sign bit of labelState and re-enters _access$getRecommendations with itself.
 */
package app.search;

import app.coroutines2.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetRecommendationsContinuation extends ContinuationImpl {
   public SearchViewModel ownerViewModel;
   public Object result;
   public int labelState;
   public final SearchViewModel viewModel;

   public GetRecommendationsContinuation(SearchViewModel viewModel, Continuation continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE leaves the lower bits intact, so label 2 becomes 0x80000002.
      this.labelState = this.labelState | Integer.MIN_VALUE;
      return SearchViewModel._access$getRecommendations(this.viewModel, this);
   }
}
