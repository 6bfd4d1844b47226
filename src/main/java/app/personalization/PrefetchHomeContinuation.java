/*
 * Resume handle for the view model's suspending prefetchHome. On resumption it stores the result
 * and re-enters prefetchHome, passing itself.
 */
package app.personalization;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationImpl;

public final class PrefetchHomeContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public PersonalizationSetupViewModel prefetcher;
    public final PersonalizationSetupViewModel owner;

    public PrefetchHomeContinuation(PersonalizationSetupViewModel prefetcher, Continuation completion) {
        super(completion);
        this.owner = prefetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the lower label bits, which hold the resume point,
        // unchanged.
        this.continuationLabel |= Integer.MIN_VALUE;
        return PersonalizationSetupViewModel._access$prefetchHome(this.owner, this);
    }
}
