/*
 * Suspension frame for ThemeRepository.getThemeById, holding the resumed result and a label, and
 * calling getThemeById with itself on resume.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemeByIdContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ThemeRepository this$0;

   public ThemeByIdContinuation(ThemeRepository repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label for the resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getThemeById((String)null, this);
   }
}
