/*
 * Suspension frame for ConfigurationRepositoryImpl.getConfiguration, with a
 * configurationRepository slot. On resume it stores the result and re-enters getConfiguration.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigurationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ConfigurationRepositoryImpl configurationRepository;
   public final ConfigurationRepositoryImpl this$0;

   public ConfigurationContinuation(ConfigurationRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit lets getConfiguration recognise this frame as its own.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getConfiguration(this);
   }
}
