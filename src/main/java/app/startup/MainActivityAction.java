/*
 * Deferred action on MainActivity, chosen by caseId: 0 calls PlayStoreHelper.openPlayStore with
 * the activity, while 1 and any other value call startFullVersion. Every case returns Unit.
 */
package app.startup;

import app.ui3.PlayStoreHelper;

import com.ldf.gulli.view.presentation.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // The default branch repeats case 1, so an unknown caseId still calls startFullVersion
        // instead of doing nothing.
        switch(this.caseId) {
            case 0: {
                int staticFlag = MainActivity.staticFlag;
                PlayStoreHelper.INSTANCE.openPlayStore(activity);
                return Unit.INSTANCE;
            }
            case 1: {
                int staticFlag = MainActivity.staticFlag;
                activity.startFullVersion();
                return Unit.INSTANCE;
            }
            default: {
                int staticFlag = MainActivity.staticFlag;
                activity.startFullVersion();
                return Unit.INSTANCE;
            }
        }
    }
}
