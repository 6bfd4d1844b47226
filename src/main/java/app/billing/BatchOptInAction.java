/*
 * Applies a Batch push consent choice: action 0 opts in and any other value opts out. Each branch
 * records the choice in the BATCH_OPT_IN flag first, then switches the Batch SDK, then re-runs
 * batchManager.init().
 */
package app.billing;

import android.content.Context;

import com.batch.android.Batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchOptInAction implements Function0 {
    public final int action;
    public final Context context;
    public final ConsentManager owner;

    /**
     * The context is kept so it can be passed to Batch.optIn or optOut when invoke runs, not at
     * construction.
     */
    public BatchOptInAction(ConsentManager consentManager, Context context, int i) {
        this.action = i;
        this.owner = consentManager;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                ConsentManager consentManager = this.owner;
                consentManager.preference.enable(FlagPreference.BATCH_OPT_IN);
                Batch.optIn(this.context);
                consentManager.batchManager.init();
                return Unit.INSTANCE;
            }
            default: {
                ConsentManager consentManager2 = this.owner;
                consentManager2.preference.disable(FlagPreference.BATCH_OPT_IN);
                Batch.optOut(this.context);
                consentManager2.batchManager.init();
                return Unit.INSTANCE;
            }
        }
    }
}
