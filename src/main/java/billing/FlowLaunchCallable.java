/*
 * Wraps a single launchFlow call on the ItemGameVerticalInflater as a Callable. It captures the
 * activity and DownloadListener at construction, so whichever executor receives it can run the
 * call later. call returns launchFlow's result unchanged.
 */
package billing;

import android.app.Activity;

import java.util.concurrent.Callable;

public final class FlowLaunchCallable implements Callable {
    public final ItemGameVerticalInflater billingClient;
    public final Activity activity;
    public final DownloadListener billingFlowParams;

    public FlowLaunchCallable(ItemGameVerticalInflater billingClientImpl, Activity activity, DownloadListener billingFlowParams) {
        this.billingClient = billingClientImpl;
        this.activity = activity;
        this.billingFlowParams = billingFlowParams;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.billingClient.launchFlow(this.activity, this.billingFlowParams);
    }
}
